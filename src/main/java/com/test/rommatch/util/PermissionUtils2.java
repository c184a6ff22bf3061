/*
 * Answers whether permissions are enabled, and records visits to settings pages for permissions
 * without a system check. hasPermission(int, Context) uses system calls for ids 1, 2 and 31, and a
 * private SharedPreferences flag for every other id. onReturnedFromSettings sets that flag. The
 * no-argument hasPermission and startPermissionList both work on the list held by
 * AppContextHolder.
 */
package com.test.rommatch.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.test.rommatch.activity.AppContextHolder;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;

/**
 * 权限是否开启。悬浮窗、通知使用权和修改系统设置由系统报告；自启动、锁屏显示、后台弹出界面没有系统接口，
 * 用户从它的设置页回来后即记为已开启。
 */
public class PermissionUtils2 {

    private static final String PREFS = "rommatch_permissions";

    public interface GrantCallback {
        void onGranted();
    }

    /**
     * 权限列表（AppContextHolder 里的那些）是否全部开启
     */
    public static boolean hasPermission() {
        // Stops at the first id that is not enabled; an empty list gives true.
        for (AutoPermission permission : AppContextHolder.getInstance().getPermissions()) {
            if (!hasPermission(permission.getId(), Utils.getApp())) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(int permissionId, Context context) {
        switch (permissionId) {
            case 1:
                return Settings.canDrawOverlays(context);
            case 2:
                // Id 2 counts as enabled when this package is among the enabled notification
                // listeners.
                return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
            case 31:
                return Settings.System.canWrite(context);
            default:
                // Every other id, unknown ones included, reads the flag keyed by the id's decimal
                // text, which is false until onReturnedFromSettings has run for it.
                return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(String.valueOf(permissionId), false);
        }
    }

    /**
     * 用户从这项权限的设置页回来了：系统不报告的那几项记为已开启
     */
    public static void onReturnedFromSettings(int permissionId, Context context) {
        // Writes for every id; for 1, 2 and 31 the flag is never read, so the system answer still
        // decides those.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(permissionId), true).apply();
    }

    /**
     * vivo 的后台弹出界面和锁屏显示在 i管家 里，用它自己的引导
     */
    public static boolean useVivoGuide(int permissionId) {
        return RomUtils.isRom("vivo") && (permissionId == 100 || permissionId == 32);
    }

    public static void startPermissionList(FragmentActivity activity, boolean autoStart) {
        PermissionListActivity.startPermissionListActivity(activity, AppContextHolder.getInstance().getPermissions(), autoStart);
    }
}
