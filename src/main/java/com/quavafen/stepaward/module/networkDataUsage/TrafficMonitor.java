/*
 * Process-wide singleton that, once started, reads the device's total received plus sent bytes
 * every second on the main thread. It keeps each per-second change as the speed and adds it to a
 * running total. While not at the limit, it saves up those changes and pays each whole MiB out as
 * coins through the callback, carrying the remainder forward. markReachMax turns payouts off or on
 * and drops the saved bytes.
 */
package com.quavafen.stepaward.module.networkDataUsage;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.quavafen.stepaward.module.networkDataUsage.model.bean.TrafficRewardConfig;

import java.util.Locale;

/**
 * 上网流量统计：开始后每秒读一次手机的总流量，每用满 1MB 换 1 个现金豆；到上限后不再换。
 */
public class TrafficMonitor {

    private static final long BYTES_PER_COIN = 1024 * 1024;
    private static final long INTERVAL_MS = 1000;
    private static TrafficMonitor instance;

    /**
     * The main looper runs both the tick and the callbacks on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TrafficCallback callback;
    private boolean running;
    private boolean reachMax;
    private long lastBytes;
    private long totalBytes;
    private long speedBytes;
    private long uncountedBytes;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = currentBytes();
            // Clamped at 0 so that a drop in the counters never subtracts from the total.
            speedBytes = Math.max(0, now - lastBytes);
            lastBytes = now;
            totalBytes += speedBytes;
            if (callback != null) {
                callback.onTrafficChanged();
            }
            if (!reachMax) {
                uncountedBytes += speedBytes;
                // Example: 2,500,000 saved bytes give 2 coins (2 × 1,048,576 = 2,097,152) and
                // leave 402,848 bytes for later ticks.
                int coin = (int) (uncountedBytes / BYTES_PER_COIN);
                // With no callback set, the bytes stay saved and are paid out on a later tick once
                // a callback exists.
                if (coin > 0 && callback != null) {
                    uncountedBytes -= coin * BYTES_PER_COIN;
                    callback.onAddCoin(coin);
                }
            }
            // Reposting itself keeps the loop running; stopTimer removes the pending post.
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public static synchronized TrafficMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new TrafficMonitor();
        }
        return instance;
    }

    public void setCallback(TrafficCallback callback) {
        this.callback = callback;
    }

    public void startWithConfig(TrafficRewardConfig config) {
        // This runs before the running check, so a repeat call while already running still updates
        // the limit state.
        markReachMax(config.isReachMax());
        if (running) {
            return;
        }
        running = true;
        // The baseline is taken now so the first tick counts only traffic since start, not since
        // boot.
        lastBytes = currentBytes();
        handler.postDelayed(tick, INTERVAL_MS);
    }

    public void markReachMax(boolean reachMax) {
        if (this.reachMax != reachMax) {
            this.reachMax = reachMax;
            // Dropping the saved bytes on either change means traffic from before the switch is
            // never paid out after it.
            uncountedBytes = 0;
            if (callback != null) {
                callback.onReachLimit(reachMax);
            }
        }
    }

    public void stopTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public String getSpeedText() {
        return format(speedBytes) + "/s";
    }

    public String getTotalTrafficText() {
        return format(totalBytes);
    }

    private static long currentBytes() {
        // Each counter is clamped to 0 because TrafficStats returns -1 when the counter is
        // unsupported.
        return Math.max(0, TrafficStats.getTotalRxBytes()) + Math.max(0, TrafficStats.getTotalTxBytes());
    }

    private static String format(long bytes) {
        // Below 1 MiB the value is shown in KB, so 512000 bytes becomes 500.0KB; otherwise in MB,
        // so 1572864 becomes 1.5MB. Locale.US keeps the decimal point.
        if (bytes < BYTES_PER_COIN) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (float) BYTES_PER_COIN);
    }
}
