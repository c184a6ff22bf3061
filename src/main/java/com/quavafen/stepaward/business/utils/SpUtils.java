package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Static access to the app's default key-value file.
 */
public class SpUtils {
    private static final String SP_NAME = "step_award_sp";

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getIntOrDefault(key, defValue);
    }

    public static int getIntOrDefault(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
