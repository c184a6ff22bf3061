package com.obraren.sociallib.view;

/**
 * The publish screen: TopicPublishPresenter reports the upload and the publish outcome.
 */
public interface PublishTopicView {

    void onPublishSuccess();

    void onPublishFailed();

    void onUploadingImg();

    void onUploadImgFailed();
}
