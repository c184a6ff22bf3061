// Stand-in for the base library's LogUtils: writes to the Android log.
package com.quavafen.base.utils;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
