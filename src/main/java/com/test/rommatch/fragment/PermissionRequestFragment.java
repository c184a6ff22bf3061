/*
 * Passes to the callback, after the host page pauses and then resumes (such as after a trip to a
 * settings page), whether every listed permission is now enabled.
 */
package com.test.rommatch.fragment;

import androidx.fragment.app.Fragment;

import com.test.rommatch.util.PermissionUtils2;

import callback.ResultCallback;

/**
 * 无界面的 Fragment：所在页面从设置页回来时，把权限列表是否全部开启交给回调。
 */
public class PermissionRequestFragment extends Fragment {

    private ResultCallback<Boolean> callback;
    /**
     * Set on pause, so the first resume after creation does not fire the callback.
     */
    private boolean left;

    public void setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onPause() {
        super.onPause();
        left = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (left && callback != null) {
            // Cleared before calling, so each pause gives at most one callback; with no callback
            // set, the flag stays true until one is.
            left = false;
            callback.accept(PermissionUtils2.hasPermission());
        }
    }
}
