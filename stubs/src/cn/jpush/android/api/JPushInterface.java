// Stand-in for JPush's JPushInterface: no push service here; the settings are only kept.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean lbsEnabled = true;
    private static boolean initialized;

    public static void setLbsEnable(Context context, boolean enable) {
        lbsEnabled = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }
}
