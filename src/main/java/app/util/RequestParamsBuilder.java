/*
 * Builds the JSON bodies of the topic, like, follow, comment and answer requests. Each typed
 * method names its fields and hands alternating keys and values to build, which nests them under
 * "data".
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request bodies of the topic and answer endpoints: {"data":{...}}.
 */
public class RequestParamsBuilder {

    /**
     * kind 0: all topics, 1: topics of followed users, 2: the user's own
     */
    public static JSONObject buildTopicListParams(int kind) {
        return build("kind", kind);
    }

    public static JSONObject buildTopicDetailsParams(long topicId) {
        return build("topicId", topicId);
    }

    public static JSONObject buildLikeParams(long topicId, long pubUserId, boolean like) {
        // Example: buildLikeParams(5, 9, true) gives
        // {"data":{"topicId":5,"pubUserId":9,"like":true}}.
        return build("topicId", topicId, "pubUserId", pubUserId, "like", like);
    }

    public static JSONObject buildFollowParams(long followedId, boolean follow) {
        return build("followedId", followedId, "follow", follow);
    }

    public static JSONObject buildCommentParams(long topicId, long pubUserId, String comment) {
        return build("topicId", topicId, "pubUserId", pubUserId, "comment", comment);
    }

    /**
     * answer 1: true, 0: false
     */
    public static JSONObject buildAnswerParams(int indexId, int answer) {
        return build("indexId", indexId, "answer", answer);
    }

    /**
     * {"data":{key:value,...}} from alternating keys and values
     */
    public static JSONObject build(Object... keysAndValues) {
        // Keys sit at even positions and must be Strings, and each value follows its key, so the
        // argument count has to be even.
        JSONObject data = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                data.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            // Put last, so if any put fails the returned params has no data entry; only the
            // printed stack trace shows the failure.
            params.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
