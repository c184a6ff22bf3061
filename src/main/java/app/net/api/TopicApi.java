/*
 * Topic endpoints: each method posts caller-built JSON params to an ApiPaths constant through
 * request and hands the typed result to the callback. The presenters create one instance each in
 * their constructors and build the params with RequestParamsBuilder.
 */
package app.net.api;

import android.content.Context;

import app.api.BaseApi;

import com.google.gson.JsonObject;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sociallib.bean.TopicCommentItemBean;
import com.obraren.sociallib.bean.TopicRecordListBean;

import org.json.JSONObject;

public class TopicApi extends BaseApi {

    public TopicApi(Context context) {
        super(context);
    }

    /**
     * 话题列表
     */
    public void getTopicList(JSONObject params, NetworkResultHelper<TopicRecordListBean> callback) {
        // The list kind travels inside params; TopicListPresenter builds it from an int kind.
        request(ApiPaths.TOPIC_LIST, METHOD_POST, params, callback);
    }

    /**
     * 发布话题
     */
    public void pubTopic(JSONObject params, NetworkResultHelper<Object> callback) {
        request(ApiPaths.PUB_TOPIC, METHOD_POST, params, callback);
    }

    /**
     * 话题详情
     */
    public void getTopicDetails(JSONObject params, NetworkResultHelper<TopicCommentItemBean> callback) {
        request(ApiPaths.TOPIC_DETAILS, METHOD_POST, params, callback);
    }

    /**
     * 评论话题
     */
    public void commentTopic(JSONObject params, NetworkResultHelper<Object> callback) {
        request(ApiPaths.COMMENT_TOPIC, METHOD_POST, params, callback);
    }

    /**
     * 点赞
     */
    public void likeOrUnlike(JSONObject params, NetworkResultHelper<Object> callback) {
        // One endpoint serves both directions. The presenters put the like flag into params, and
        // the follow method below works the same way.
        request(ApiPaths.LIKE_OR_UNLIKE, METHOD_POST, params, callback);
    }

    /**
     * 关注
     */
    public void follow(JSONObject params, NetworkResultHelper<Object> callback) {
        request(ApiPaths.FOLLOW, METHOD_POST, params, callback);
    }

    public void handleJsonObject(JsonObject jsonObject, NetworkResultHelper<Object> helper) {

    }
}
