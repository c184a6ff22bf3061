// Stand-in for the ad SDK's LogUtils: writes to android.util.Log.
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

public class LogUtils {

    public static void logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
