/*
 * Starts the shared guide screen with a tips extra that names the switch to turn on.
 */
package com.test.rommatch.activity;

import android.content.Context;
import android.content.Intent;

/**
 * vivo 的引导：后台弹出界面和锁屏显示在 i管家 的权限管理里。
 */
public class PermissionVivoGuideActivity extends PermissionGuideActivity {

    public static void startPermissionVivoGuideActivity(int permissionId, Context context) {
        // Id 32 gets the lock-screen label; every other id gets the background pop-up label.
        String name = permissionId == 32 ? "锁屏显示" : "后台弹出界面";
        Intent intent = new Intent(context, PermissionVivoGuideActivity.class);
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tips", "在【权限管理】中找到【" + name + "】并打开");
        context.startActivity(intent);
    }
}
