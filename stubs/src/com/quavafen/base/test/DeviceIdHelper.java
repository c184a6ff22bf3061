// Stand-in for the base library's DeviceIdHelper: the device id is ANDROID_ID, or, when that is
// empty, a random UUID kept in SharedPreferences.
package com.quavafen.base.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdHelper {

    private static final String prefsName = "base_device_id";
    private static final String uuidKey = "uuid";

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String uuid = prefs.getString(uuidKey, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(uuidKey, uuid).apply();
        }
        return uuid;
    }
}
