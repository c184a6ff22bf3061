/*
 * Holds one GrantCallback in a single shared instance: begin stores it, and onListFinished hands
 * it off.
 */
package session;

import com.test.rommatch.util.PermissionUtils2;

/**
 * 一次权限流程：startWithCallback 开始，权限列表页关闭时回调一次。
 */
public class PermissionSession {

    private static final PermissionSession INSTANCE = new PermissionSession();

    private PermissionUtils2.GrantCallback callback;

    public static PermissionSession getInstance() {
        return INSTANCE;
    }

    public void begin(PermissionUtils2.GrantCallback callback) {
        this.callback = callback;
    }

    public void onListFinished() {
        // Cleared before the call, so the callback runs at most once per begin, even if
        // onListFinished is called again from inside it; a second begin replaces a callback that
        // has not fired yet.
        PermissionUtils2.GrantCallback done = callback;
        callback = null;
        if (done != null) {
            done.onGranted();
        }
    }
}
