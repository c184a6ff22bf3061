package executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, at once (posted) or after a delay.
 */
public class DelayExecutor {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Runs at once when called on the main thread with useThread false; otherwise posts to it.
     */
    public static void execute(Runnable runnable, boolean useThread) {
        if (!useThread && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }
}
