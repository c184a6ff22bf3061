/*
 * Drives the topic detail view. It loads one topic's comments and sends like, follow and comment
 * requests through a single TopicApi, reporting each outcome to the TopicCommentView as a boolean.
 * RequestParamsBuilder builds every request body. The calls don't guard against requests in
 * flight, so repeated taps send repeated requests.
 */
package app.presenter;

import android.content.Context;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sociallib.bean.TopicCommentItemBean;
import com.obraren.sociallib.view.TopicCommentView;

import app.net.api.TopicApi;
import app.util.RequestParamsBuilder;

public class TopicCommentPresenter {
    private TopicCommentView view;

    private TopicApi topicApi;

    public TopicCommentPresenter(Context context, TopicCommentView view) {
        this.view = view;
        topicApi = new TopicApi(context);
    }

    public void loadComments(int topicId) {
        topicApi.getTopicDetails(RequestParamsBuilder.buildTopicDetailsParams(topicId), new NetworkResultHelper<TopicCommentItemBean>() {
            @Override
            public void onSuccess(TopicCommentItemBean data) {
                // Only a non-null bean with at least one comment record reaches the view. A null
                // bean, a null or empty list, or a failed request leave the view untouched; for
                // example, a topic with zero comments produces no callback at all.
                if (data != null && data.getUserCommentRecordList() != null && data.getUserCommentRecordList().size() > 0) {
                    view.onLoadCommentList(data);
                }
            }

            @Override
            public void onFail(CommonServerError error) {

            }
        });
    }

    public void likeTopic(long topicId, long pubUserId, boolean like) {
        if (topicApi != null) {
            topicApi.likeOrUnlike(RequestParamsBuilder.buildLikeParams(topicId, pubUserId, like), new NetworkResultHelper<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // true means the request succeeded, not that the topic is now liked; the like
                    // flag isn't passed on, so the view has to know which direction it asked for.
                    view.onLike(true);
                }

                @Override
                public void onFail(CommonServerError error) {
                    view.onLike(false);
                }
            });
        }
    }

    public void followUser(long followedId, boolean follow) {
        if (topicApi != null) {
            topicApi.follow(RequestParamsBuilder.buildFollowParams(followedId, follow), new NetworkResultHelper<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // As with likes, true reports a successful request for either follow or
                    // unfollow.
                    view.onFollow(true);
                }

                @Override
                public void onFail(CommonServerError error) {
                    view.onFollow(false);
                }
            });
        }
    }

    public void commentOnTopic(long topicId, long pubUserId, String comment) {
        if (topicApi != null) {
            topicApi.commentTopic(RequestParamsBuilder.buildCommentParams(topicId, pubUserId, comment), new NetworkResultHelper<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // Nothing here reloads the comment list after a successful comment.
                    view.onComment(true);
                }

                @Override
                public void onFail(CommonServerError error) {
                    view.onComment(false);
                }
            });
        }
    }

}
