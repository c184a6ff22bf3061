/*
 * Owns at most one PermissionTipsDialog at a time. show builds a new dialog with the coin and
 * award arguments, the listener and whether all listed permissions are already enabled, then shows
 * it. dismiss and close both drop it.
 */
package com.test.rommatch.util;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.test.rommatch.dialog.PermissionTipsDialog;

/**
 * 显示和关闭“开启所有权限”的提示弹窗。
 */
public class PermissionTipsHelper {

    private PermissionTipsDialog mDialog;

    /**
     * @param coin    开启后可得的现金豆
     * @param isAward 是否已领过（领过则不再提现金豆）
     */
    public void show(FragmentActivity activity, int coin, boolean isAward, PermissionTipsDialog.DialogListener listener) {
        // Any earlier dialog is dismissed first, so repeated calls never stack dialogs.
        dismiss();
        Bundle args = new Bundle();
        args.putInt(PermissionTipsDialog.COIN_KEY, coin);
        args.putBoolean(PermissionTipsDialog.IS_AWARD_KEY, isAward);
        mDialog = new PermissionTipsDialog(activity);
        mDialog.setArguments(args);
        mDialog.setOnDialogListener(listener);
        mDialog.setIsFinishPermission(PermissionUtils2.hasPermission());
        mDialog.show("PermissionTipsDialog");
    }

    public void dismiss() {
        if (mDialog != null) {
            // Allowing state loss lets this run even after the activity has saved its state.
            mDialog.dismissAllowingStateLoss();
            mDialog = null;
        }
    }

    public void close() {
        dismiss();
    }
}
