/*
 * Keeps one shared toast: showing a new tip cancels the previous one first, and cancelToast clears
 * it.
 */
package com.test.rommatch.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 权限流程里的提示：同一时间只有一条，回到应用时可取消。
 */
public class PermissionToastUtil {

    /**
     * Null when no tip is showing or after a cancel.
     */
    private static Toast toast;

    public static void showToast(CharSequence text) {
        cancelToast();
        toast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
