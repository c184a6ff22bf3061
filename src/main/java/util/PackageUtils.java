/*
 * Reads the version code, version name and label of a named installed package through the
 * PackageManager, and the class name of the top activity through ActivityUtils. The version
 * lookups share packageInfo, which turns an unknown package into null. Each caller then falls back
 * to 0 or "", so an unknown package yields a default instead of an exception.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Facts about an installed app, read from the package manager.
 */
public class PackageUtils {

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        // A package whose versionName is null also gives "" rather than null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The class name of the activity on top, or "" when none is started.
     */
    public static String getTopActivityName(Context context) {
        Activity top = ActivityUtils.getTopActivity();
        return top == null ? "" : top.getClass().getName();
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            // Flags 0 ask only for the basic PackageInfo fields.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
