package com.obraren.sociallib.view;

import com.obraren.sociallib.bean.TopicCommentItemBean;

/**
 * A topic's comments: TopicCommentPresenter reports the loaded comments and whether a like,
 * follow or comment request went through.
 */
public interface TopicCommentView {

    void onLoadCommentList(TopicCommentItemBean commentList);

    void onLike(boolean success);

    void onFollow(boolean success);

    void onComment(boolean success);
}
