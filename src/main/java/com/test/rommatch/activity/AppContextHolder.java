/*
 * Process-wide singleton holding the list of permissions to turn on. The list defaults to the
 * overlay and notification-listener entries until start or init replaces it. The open and request
 * methods pass that list, or its ungranted part, to PermissionListActivity. getPermissionIntent
 * maps an id to its system settings screen, with getFallbackIntent as backup. init stores an
 * activity that only the next bind uses, so init must come before bind.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.RomPermissionConfig;
import com.test.rommatch.fragment.PermissionRequestFragment;
import com.test.rommatch.util.PermissionUtils2;

import java.util.ArrayList;
import java.util.Collection;

import app.permission.ui.PermissionStyles;
import callback.ResultCallback;
import session.PermissionSession;

/**
 * 权限模块的入口：保存要开启的权限列表，打开权限列表页和各权限的系统设置页。未配置时列表是悬浮窗和通知使用权。
 */
public class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private static boolean listFinished;

    /**
     * start and init replace this list rather than edit it. getPermissions returns this same
     * object, so a caller's changes to it show up here.
     */
    private ArrayList<AutoPermission> permissions = new ArrayList<>();
    private boolean initialized;
    private FragmentActivity bindingActivity;

    private AppContextHolder() {
        // Ids 1 and 2 match the overlay and notification-listener cases of getPermissionIntent.
        permissions.add(newPermission(1, "悬浮窗", R.mipmap.ic_permission_list_float));
        permissions.add(newPermission(2, "通知使用权", R.mipmap.ic_permission_list_notification));
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    private static AutoPermission newPermission(int id, String name, int iconRes) {
        AutoPermission permission = new AutoPermission(id);
        permission.setName(name);
        permission.setIconRes(iconRes);
        return permission;
    }

    public Context getContext() {
        return Utils.getApp();
    }

    public int getUiStyle() {
        return PermissionStyles.StyleMode.MODE_DEFAULT;
    }

    public ArrayList<AutoPermission> getPermissions() {
        return permissions;
    }

    /**
     * 权限列表页已关闭
     */
    public static void setListFinished(boolean finished) {
        listFinished = finished;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 用配置里的权限初始化，之后 openPermissionPage 打开的列表就是它们
     */
    public void start(Activity activity, RomPermissionConfig config) {
        // Takes the config map's values in that map's iteration order. start does not read the
        // activity argument.
        permissions = new ArrayList<>(config.getPermissions().values());
        initialized = true;
    }

    /**
     * 初始化并打开权限列表（context 是页面）、自动开始一键开启；列表关闭时回调
     */
    public void startWithCallback(Context context, RomPermissionConfig config, PermissionUtils2.GrantCallback callback) {
        // The null activity is fine because start never reads it.
        start(null, config);
        PermissionSession.getInstance().begin(callback);
        // The cast throws ClassCastException if context is not an Activity.
        PermissionListActivity.startPermissionListActivity((Activity) context, permissions, true);
    }

    public void openPermissionPage(Activity activity, int requestCode) {
        PermissionListActivity.startPermissionListActivity(activity, permissions, false, requestCode);
    }

    /**
     * 打开未开启的那些权限的列表并自动开始一键开启，结果回到 requestCode
     */
    public void requestPermission(Activity activity, int requestCode) {
        // Each permission is checked against its current grant state, so if everything is granted
        // the list opens empty.
        ArrayList<AutoPermission> closed = new ArrayList<>();
        for (AutoPermission permission : permissions) {
            if (!PermissionUtils2.hasPermission(permission.getId(), activity)) {
                closed.add(permission);
            }
        }
        PermissionListActivity.startPermissionListActivity(activity, closed, true, requestCode);
    }

    public AppContextHolder init(Activity activity, Collection<AutoPermission> list) {
        // Throws ClassCastException unless the activity is a FragmentActivity.
        bindingActivity = (FragmentActivity) activity;
        // An empty collection keeps the current list instead of clearing it.
        if (!list.isEmpty()) {
            permissions = new ArrayList<>(list);
        }
        initialized = true;
        return this;
    }

    /**
     * 把无界面的请求 Fragment 加到 init 的页面上：页面从设置页回来时，它把列表是否全部开启交给 callback
     */
    public void bind(Fragment fragment, ResultCallback<Boolean> callback) {
        // A fragment of any other type is still added but receives no callback.
        if (fragment instanceof PermissionRequestFragment) {
            ((PermissionRequestFragment) fragment).setCallback(callback);
        }
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, though the fragment may then be missing after a restore.
        bindingActivity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        // Cleared so each init allows exactly one bind; a second bind without a new init throws
        // NullPointerException.
        bindingActivity = null;
    }

    /**
     * 这项权限的系统设置页，没有时为 null
     */
    public Intent getPermissionIntent(int permissionId) {
        // The package uri points the overlay and write-settings screens at this app's own entry.
        Uri uri = Uri.parse("package:" + getContext().getPackageName());
        switch (permissionId) {
            case 1:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
            case 2:
                // The notification-listener screen takes no package uri and lists every listener
                // app.
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            case 31:
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri);
            default:
                // Any other id returns null, so callers must handle that case, for example by
                // falling back to getFallbackIntent.
                return null;
        }
    }

    /**
     * 本应用的应用详情页，找不到专门的设置页时用它
     */
    public Intent getFallbackIntent() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getContext().getPackageName()));
    }
}
