package cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the visible visits of the 我的 page for its interstitial ad: it shows on the first visit
 * and then on every INTERVAL_COUNT-th.
 */
public class InterstitialCacheModel {

    private static final String prefsName = "interstitial_cache";
    private static final String showCountKey = "mine_show_count";
    private static final int INTERVAL_COUNT = 3;

    private final SharedPreferences prefs;

    public InterstitialCacheModel(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public boolean isInterstitialEnabled() {
        return true;
    }

    public int getShowCount() {
        return prefs.getInt(showCountKey, 0);
    }

    public int getIntervalCount() {
        return INTERVAL_COUNT;
    }

    public void recordShow() {
        prefs.edit().putInt(showCountKey, getShowCount() + 1).apply();
    }
}
