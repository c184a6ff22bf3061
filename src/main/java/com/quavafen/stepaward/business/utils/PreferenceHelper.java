package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences of the main module. Writes are collected until commit.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences sp;
    private final SharedPreferences.Editor editor;

    private PreferenceHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("main_preference", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void commit() {
        editor.commit();
    }
}
