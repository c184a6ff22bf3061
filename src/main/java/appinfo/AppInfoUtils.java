/*
 * Looks up an installed app's label and icon by package name.
 */
package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import util.PackageUtils;

/**
 * 已安装应用的名称和图标。
 */
public class AppInfoUtils {

    public static String getAppName(Context context, String packageName) {
        return PackageUtils.getAppName(context, packageName);
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            // Null when no app with that package name is installed, so callers have to handle a
            // missing icon.
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
