package util;

import org.json.JSONObject;

import app.util.RequestParamsBuilder;

/**
 * The body of pubTopic.
 */
public class JsonBuilder {

    /**
     * pics: the picture URLs joined by '#'
     */
    public static JSONObject build(String title, String content, String pics, String label) {
        return RequestParamsBuilder.build("topicTitle", title, "topicContent", content, "picsUrl", pics, "topicLabel", label);
    }
}
