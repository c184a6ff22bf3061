/*
 * Routes the guides' end tips and the list's resume to PermissionToastUtil, which keeps a single
 * toast.
 */
package com.test.rommatch.util;

import appinfo.AppInfoUtils;

import com.blankj.utilcode.util.Utils;

/**
 * 设置页上的引导关闭后，它的提示留在屏幕上（toast），直到回到权限列表。
 */
public class GuideStateHelper {

    public static void onGuideFinished(CharSequence tip) {
        PermissionToastUtil.showToast(tip);
    }

    public static void onAccessibilityGuideFinished(boolean finished) {
        // When finished, the tip names this app, looked up by its own package name; when false,
        // nothing is shown.
        if (finished) {
            String appName = AppInfoUtils.getAppName(Utils.getApp(), Utils.getApp().getPackageName());
            PermissionToastUtil.showToast("进入【更多已下载的服务】-【" + appName + "】，开启服务");
        }
    }

    public static void onListResumed() {
        PermissionToastUtil.cancelToast();
    }
}
