/*
 * Reads launch flags from a single preferences file through a lazily created singleton: protocol
 * agreement, the nature-channel flag and the activity channel value. Both boolean flags default to
 * false when absent.
 */
package app.launch;

import android.content.Context;

import storage.SpStore;

/**
 * 应用配置信息
 */
public class AppInfoPrefs {

    private final static String prefsFileName = "app_info_shared_file";
    private static final String natureChannelKey = "is_nature_channel";
    private static final String channelKey = "activity_channel_value";
    private static final String protocolKey = "protocol_agree_status";
    private static AppInfoPrefs instance;
    private final SpStore prefs;

    private AppInfoPrefs(Context context) {
        prefs = new SpStore(context, prefsFileName);
    }

    /**
     * Double-checked locking creates the instance once from the application context. Later calls
     * ignore the context they pass in.
     */
    public static AppInfoPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (AppInfoPrefs.class) {
                if (instance == null) {
                    instance = new AppInfoPrefs(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isProtocolAgreed() {
        return prefs.getBoolean(protocolKey, false);
    }

    public boolean isNatureChannel() {
        return prefs.getBoolean(natureChannelKey, false);
    }

    public String getActivityChannel() {
        return prefs.getString(channelKey);
    }
}
