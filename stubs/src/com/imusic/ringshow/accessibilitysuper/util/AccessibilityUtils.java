// Stand-in for the accessibility library's AccessibilityUtils: its storage dir and whether this
// app's accessibility service is on.
package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class AccessibilityUtils {

    /**
     * The app's external files dir, or its files dir when there is no external storage.
     */
    public static String getStorageDir() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static boolean isAccessibilityEnabled(Context context) {
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services != null && services.contains(context.getPackageName() + "/");
    }
}
