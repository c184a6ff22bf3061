/*
 * Holds the comments of one topic as a list of entries, each with the commenter's nickname and
 * avatar, the comment text and its creation time. TopicCommentView.onLoadCommentList receives it.
 */
package com.obraren.sociallib.bean;

import java.util.List;

/**
 * A topic's comments from topicDetails.
 */
public class TopicCommentItemBean {
    /**
     * Null until set, so readers check it before iterating.
     */
    private List<UserCommentRecordListBean> userCommentRecordList;

    public List<UserCommentRecordListBean> getUserCommentRecordList() {
        return userCommentRecordList;
    }

    public void setUserCommentRecordList(List<UserCommentRecordListBean> userCommentRecordList) {
        this.userCommentRecordList = userCommentRecordList;
    }

    /**
     * One comment; ctime is in epoch milliseconds.
     */
    public static class UserCommentRecordListBean {
        private String nickName;
        private String avatarUrl;
        private String topicComment;
        /**
         * Because the value is in epoch milliseconds, it can be passed straight to java.util.Date
         * without scaling.
         */
        private long ctime;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getTopicComment() {
            return topicComment;
        }

        public void setTopicComment(String topicComment) {
            this.topicComment = topicComment;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }
    }
}
