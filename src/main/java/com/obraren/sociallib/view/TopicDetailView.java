package com.obraren.sociallib.view;

import com.obraren.sociallib.bean.TopicRecordListBean;

/**
 * The topic detail screen: the comment callbacks plus the topic itself.
 */
public interface TopicDetailView extends TopicCommentView {

    void onLoadTopic(TopicRecordListBean.TopicRecordBean topicBean);
}
