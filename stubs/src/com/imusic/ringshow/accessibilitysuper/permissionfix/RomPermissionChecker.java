// Stand-in for the accessibility library's RomPermissionChecker: the float-window (overlay) grant.
package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;
import android.provider.Settings;

public class RomPermissionChecker {

    public static boolean hasFloatWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
