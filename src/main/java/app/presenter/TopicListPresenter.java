/*
 * Backs the topic list view. loadTopics fetches one kind of list and maps the result to the view's
 * loading, list, empty or error state, while likeTopic and followUser forward their outcomes as
 * booleans. A single loading flag keeps at most one list request in flight: it is set before the
 * request and cleared in both callbacks. The like and follow callbacks also log their arguments
 * under "socialtag".
 */
package app.presenter;

import android.content.Context;
import android.util.Log;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sociallib.bean.TopicRecordListBean;
import com.obraren.sociallib.view.TopicListView;

import app.net.api.TopicApi;
import app.util.RequestParamsBuilder;

public class TopicListPresenter {
    private TopicListView view;
    /**
     * True from the start of a list request until its success or failure callback runs; only
     * loadTopics reads or writes it.
     */
    private boolean loading = false;

    private TopicApi topicApi;

    public TopicListPresenter(Context context, TopicListView view) {
        this.view = view;
        topicApi = new TopicApi(context);
    }

    public void loadTopics(int kind) {
        // Calls made while a request is in flight are dropped, even for a different kind. The
        // caller has to request again after a result arrives.
        if (loading) {
            return;
        }
        loading = true;
        if (view != null) {
            view.onLoading();
        }

        // The kind is packed into the request body by RequestParamsBuilder.buildTopicListParams.
        topicApi.getTopicList(RequestParamsBuilder.buildTopicListParams(kind), new NetworkResultHelper<TopicRecordListBean>() {
            @Override
            public void onSuccess(TopicRecordListBean data) {
                // loading is cleared in both callbacks, so the next list can be requested after
                // either success or failure.
                loading = false;
                // Only a non-empty list goes to onLoadTopicList, and it is the list alone, not the
                // bean. A null bean, a null list or zero records, for example an empty kind, all
                // give onEmpty rather than onError.
                if (data != null && data.getTopicRecordList() != null && data.getTopicRecordList().size() > 0) {
                    view.onLoadTopicList(data.getTopicRecordList());
                } else {
                    view.onEmpty();
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                loading = false;
                // The error details are dropped; the view learns only that loading failed.
                view.onError();
            }
        });
    }

    public void likeTopic(long topicId, long pubUserId, boolean like) {
        if (topicApi != null) {
            // The arguments are used from the anonymous callback, which is allowed because they
            // are effectively final.
            topicApi.likeOrUnlike(RequestParamsBuilder.buildLikeParams(topicId, pubUserId, like), new NetworkResultHelper<Object>() {
                @Override
                public void onSuccess(Object data) {
                    Log.d("socialtag", "点赞成功! topicId = " + topicId + ", pubUserId = " + pubUserId + ", like = " + like);
                    // true reports a successful request for either like or unlike, not the
                    // resulting state.
                    view.onLike(true);
                }

                @Override
                public void onFail(CommonServerError error) {
                    Log.d("socialtag", "点赞失败! topicId = " + topicId + ", pubUserId = " + pubUserId + ", like = " + like);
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
                    Log.d("socialtag", "关注成功! followedId = " + followedId + ", follow = " + follow);

                    // As with likes, true means the request succeeded for either direction.
                    view.onFollow(true);
                }

                @Override
                public void onFail(CommonServerError error) {
                    Log.d("socialtag", "关注失败! followedId = " + followedId + ", follow = " + follow);

                    view.onFollow(false);
                }
            });
        }
    }


}
