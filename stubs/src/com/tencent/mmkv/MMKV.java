// Stand-in for Tencent MMKV: its native library cannot load on the JVM, so each store hands on to
// the SharedPreferences file of the same id, committed synchronously.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Must run (in Application.onCreate) before any store is read or written. */
    public static void initialize(Context context) {
        MMKV.context = context.getApplicationContext();
    }

    /** The mode is accepted as MMKV takes it; SharedPreferences is shared within the one process here. */
    public static MMKV mmkvWithID(String id, int mode) {
        return new MMKV(id);
    }

    /** Looked up on each call, so the store follows the context of the latest initialize. */
    private SharedPreferences preferences() {
        if (context == null) {
            throw new IllegalStateException("MMKV.initialize(Context) has not been called");
        }
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return preferences().edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return preferences().edit().putInt(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }
}
