/*
 * Posts runnables to a handler on the main looper, so the work always runs later, even when called
 * on the main thread.
 */
package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 切到主线程执行。
 */
public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
