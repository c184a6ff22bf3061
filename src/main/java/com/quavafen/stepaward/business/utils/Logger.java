package com.quavafen.stepaward.business.utils;

import android.util.Log;

/**
 * Log wrapper of the business module.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
