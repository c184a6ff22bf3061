/*
 * Publishes a topic, with or without images. With no images, the share JSON is posted at once.
 * With images, the work runs as a chain: compress, then request a token and upload to Qiniu for
 * each image, then replace the bean's image list with the uploaded URLs, then post. The view hears
 * onUploadingImg, onUploadImgFailed, onPublishSuccess or onPublishFailed along the way. The
 * uploading flag and pendingCount are shared by all upload callbacks of the current batch.
 */
package app.presenter;

import android.content.Context;
import android.util.Log;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sociallib.bean.ShareContent;
import com.obraren.sociallib.bean.TokenResponse;
import com.obraren.sociallib.view.PublishTopicView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.net.api.TokenApi;
import app.net.api.TopicApi;
import app.util.ImageCompressUtils;
import app.util.QiniuUploadUtils;

public class TopicPublishPresenter {
    private PublishTopicView view;
    private Context context;
    private TopicApi topicApi;
    private boolean uploading;
    /**
     * The number of uploads in the current batch that have finished successfully. uploadImages
     * resets it to 0, and when it equals the image count the batch is complete.
     */
    private int pendingCount;

    public TopicPublishPresenter(Context context, PublishTopicView view) {
        this.view = view;
        this.context = context;
        topicApi = new TopicApi(this.context);
    }

    public void publishTopic(ShareContent share) {
        // The bean's images are read as local image paths. Null or an empty list skips compression
        // and upload.
        ArrayList<String> imagePaths = share.getImages();
        if (imagePaths == null || imagePaths.isEmpty()) {
            topicApi.pubTopic(share.toJson(), new NetworkResultHelper<Object>() {
                @Override
                public void onSuccess(Object data) {
                    view.onPublishSuccess();
                }

                @Override
                public void onFail(CommonServerError error) {
                    view.onPublishFailed();
                }
            });
        } else {
            ImageCompressUtils.compressImages(context, imagePaths, new ImageCompressUtils.CompressCallback() {
                @Override
                public void onCompressed(List<File> compressedFiles) {
                    // The absolute paths of the compressed files, not the originals, become the
                    // upload sources.
                    ArrayList<String> files = new ArrayList<>();
                    for (File file : compressedFiles) {
                        files.add(file.getAbsolutePath());
                        Log.d("UPLOADTAG", "COMPRESS_SUCCESS: " + file.getAbsolutePath());
                    }
                    uploadImages(files, new ImageUploadCallback() {
                        @Override
                        public void onUploaded(List<String> imageUrls) {
                            // The local paths in the bean are swapped for the uploaded URLs before
                            // toJson, so the posted body holds URLs. The URLs are in the order the
                            // uploads finished, which can differ from the order of the images.
                            share.replaceImages(imageUrls);
                            topicApi.pubTopic(share.toJson(), new NetworkResultHelper<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    view.onPublishSuccess();
                                }

                                @Override
                                public void onFail(CommonServerError error) {
                                    view.onPublishFailed();
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            // Compression failures and upload failures both surface to the view as
                            // onUploadImgFailed.
                            view.onUploadImgFailed();
                        }
                    });
                }

                @Override
                public void onError() {
                    view.onUploadImgFailed();
                }
            });
        }
    }

    /**
     * onUploaded receives all the URLs once the whole batch is done. onError is invoked from each
     * failing token request or upload, so one batch can trigger it more than once.
     */
    interface ImageUploadCallback {
        void onUploaded(List<String> imageUrls);

        void onError();
    }

    /**
     * Starts one token request per image, all at the same time. Each success uploads its file, and
     * a shared counter detects when every upload has finished.
     */
    public void uploadImages(List<String> images, ImageUploadCallback callback) {
        view.onUploadingImg();
        // isUploading reports true from here until every upload completes or a token request
        // or an upload fails.
        uploading = true;
        pendingCount = 0;
        List<String> resultUrls = new ArrayList<>();

        for (String path : images) {
            new TokenApi(context).getToken(new NetworkResultHelper<TokenResponse>() {
                @Override
                public void onSuccess(TokenResponse data) {
                    String token = data.getToken();
                    String imgHost = data.getImgHost();
                    // The key is the server-given name plus ".jpg", and the URL is the image host
                    // followed by that key with no separator added: host H and name N give key
                    // N.jpg and URL H + N.jpg.
                    String fileName = data.getFileName() + ".jpg";
                    QiniuUploadUtils.upload(new File(path), fileName, token, (key, info, response) -> {
                        if (!info.isOK()) {
                            // Inside the lambda this resolves to the enclosing token callback's
                            // onFail, so a failed upload takes the same path as a failed token
                            // request: the error callback runs and uploading is cleared.
                            onFail(null);
                            return;
                        }
                        resultUrls.add(imgHost + fileName);
                        pendingCount++;
                        // For example, with three images onUploaded fires after the third
                        // successful upload. A failed image never increments the counter, so
                        // onUploaded is not called for that batch.
                        if (pendingCount == images.size()) {
                            callback.onUploaded(resultUrls);
                            uploading = false;
                        }
                    });
                }

                @Override
                public void onFail(CommonServerError error) {
                    callback.onError();
                    uploading = false;
                }
            });

        }
    }

    public boolean isUploading() {
        return uploading;
    }
}
