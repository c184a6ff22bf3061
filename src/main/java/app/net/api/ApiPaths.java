/*
 * Relative endpoint paths, kept as interface constants, which makes them implicitly public static
 * final. They hold no scheme or host, and the API classes pass them to BaseApi.request. Answer
 * paths sit under tool-step-service; topic, tab and social paths sit under currency-service-api.
 */
package app.net.api;

public interface ApiPaths {

    /**
     * 话题列表
     */
    String TOPIC_LIST = "currency-service-api/api/userTopic/getTopicList";
    /**
     * 发布话题
     */
    String PUB_TOPIC = "currency-service-api/api/userTopic/pubTopic";
    /**
     * 话题详情
     */
    String TOPIC_DETAILS = "currency-service-api/api/userTopic/topicDetails";
    /**
     * 评论话题
     */
    String COMMENT_TOPIC = "currency-service-api/api/userTopic/commentTopic";
    /**
     * 获取tabName
     */
    String TAB_NAME = "currency-service-api/api/userTopic/getTabName";
    /**
     * 获取答案圈信息
     */
    String INDEX_ANSWER = "tool-step-service/api/answer/indexAnswer";
    /**
     * 提交答案
     */
    String SELECT_ANSWER_LIST = "tool-step-service/api/answer/selectlist";

    /**
     * 点赞或取消
     */
    String LIKE_OR_UNLIKE = "currency-service-api/api/userTopic/likeOrUnlike";
    /**
     * 关注
     */
    String FOLLOW = "currency-service-api/api/userTopic/follow";

}
