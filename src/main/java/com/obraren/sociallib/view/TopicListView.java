package com.obraren.sociallib.view;

import com.obraren.sociallib.bean.TopicRecordListBean;

import java.util.List;

/**
 * A topic list page: TopicListPresenter reports the loaded topics and the outcome of likes and
 * follows.
 */
public interface TopicListView {

    void onLoading();

    void onLoadTopicList(List<TopicRecordListBean.TopicRecordBean> topics);

    void onEmpty();

    void onError();

    void onLike(boolean success);

    void onFollow(boolean success);
}
