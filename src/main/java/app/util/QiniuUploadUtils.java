package app.util;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

/**
 * Uploads a file to the image host under key with an upload token from bill/token.
 */
public class QiniuUploadUtils {

    public static void upload(File file, String key, String token, UpCompletionHandler handler) {
        new UploadManager().put(file, key, token, handler, null);
    }
}
