/*
 * Compresses local pictures with Luban: compressImage does one path, and compressImages starts one
 * compression per path and gathers the results into one callback. The per-path listeners share a
 * result array and a counter. Nothing is returned; the outcome arrives only through the callback.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Compresses pictures with Luban before they are uploaded.
 */
public class ImageCompressUtils {

    public interface CompressCallback {
        void onCompressed(List<File> files);

        void onError();
    }

    /**
     * Compresses every path; onCompressed gets the files in the order of the paths, onError is
     * called once when any of them fails.
     */
    public static void compressImages(Context context, List<String> paths, CompressCallback callback) {
        // Slot i holds the result of paths.get(i), so the list keeps the input order even when
        // compressions finish out of order.
        File[] files = new File[paths.size()];
        // A one-element array, so the anonymous listeners can change the shared count; it counts
        // successes, or is pushed far below zero once an error is reported.
        int[] done = {0};
        for (int i = 0; i < paths.size(); i++) {
            int index = i;
            compressImage(context, paths.get(i), new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    files[index] = file;
                    // Only the success that brings the count up to the number of paths delivers
                    // the list; with three paths, the third success does. With no paths the loop
                    // starts nothing, so neither callback is called.
                    if (++done[0] == files.length) {
                        callback.onCompressed(Arrays.asList(files));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Integer.MIN_VALUE marks that the error was reported. Later errors fail this
                    // test, and later successes only raise the count to MIN_VALUE plus a few,
                    // which never equals the length.
                    if (done[0] >= 0) {
                        done[0] = Integer.MIN_VALUE;
                        callback.onError();
                    }
                }
            });
        }
    }

    public static void compressImage(Context context, String path, OnCompressListener listener) {
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(context).load(path).ignoreBy(100).setCompressListener(listener).launch();
    }
}
