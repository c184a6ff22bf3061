/*
 * Holds a list of topics. Each record carries the author's id, nickname and avatar, the title,
 * text and label, the joined picture addresses, the like and comment counts, and whether the
 * viewer has liked the topic and follows the author. TopicListView receives the records, and
 * TopicDetailView receives a single record.
 */
package com.obraren.sociallib.bean;

import java.util.List;

/**
 * The topic list from getTopicList.
 */
public class TopicRecordListBean {
    /**
     * Null until set, so readers check it before iterating.
     */
    private List<TopicRecordBean> topicRecordList;

    public List<TopicRecordBean> getTopicRecordList() {
        return topicRecordList;
    }

    public void setTopicRecordList(List<TopicRecordBean> topicRecordList) {
        this.topicRecordList = topicRecordList;
    }

    /**
     * One topic: its author, text, pictures (URLs joined by '#') and the viewer's like and follow.
     */
    public static class TopicRecordBean {
        /**
         * An int, while the topic bodies of RequestParamsBuilder take a long topicId; passing the
         * id widens it without loss.
         */
        private int id;
        /**
         * A long, matching the long pubUserId and followedId parameters of RequestParamsBuilder.
         */
        private long userId;
        private String nickName;
        private String avatarUrl;
        private String topicTitle;
        private String topicContent;
        private String topicLabel;
        /**
         * One string holds all pictures: splitting "a.jpg#b.jpg" on '#' gives two addresses. A
         * null value has to be checked before splitting.
         */
        private String picsUrl;
        private int likeCount;
        private int commentCount;
        /**
         * Setting these flags only changes this object; no request is sent from here.
         */
        private boolean liked;
        private boolean follow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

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

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        public String getTopicLabel() {
            return topicLabel;
        }

        public void setTopicLabel(String topicLabel) {
            this.topicLabel = topicLabel;
        }

        public String getPicsUrl() {
            return picsUrl;
        }

        public void setPicsUrl(String picsUrl) {
            this.picsUrl = picsUrl;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }
}
