package com.quavafen.stepaward.module.appQuit;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.stepaward.base.view.dialog.CommonDialogBuilder;

/**
 * Asks whether to quit the app; quitting closes all its pages.
 */
public class AppQuitHelper {

    private final Context context;

    private AppQuitHelper(Context context) {
        this.context = context;
    }

    public static AppQuitHelper getInstance(Context context) {
        return new AppQuitHelper(context);
    }

    public void show() {
        new CommonDialogBuilder(context).setTitle("退出应用").setMessage("确定要退出吗？")
                .setButton("退出", dialog -> {
                    dialog.dismiss();
                    ActivityUtils.finishAllActivities();
                }).build().show();
    }
}
