package com.quavafen.stepaward.business.utils;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.module.lauch.LaunchAdActivity;

/**
 * Shows the launch ad on request of the home page.
 */
public class LaunchAdHelper {
    /** A launch ad still waits for the home page to say whether it shows. */
    public static boolean pendingLaunchAd;

    public static void showLaunchAd() {
        Intent intent = new Intent(Utils.getApp(), LaunchAdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
