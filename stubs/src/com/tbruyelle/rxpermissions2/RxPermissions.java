// Stand-in for RxPermissions. The tree calls the obfuscated f(...) (requestEachCombined): it
// answers one Permission that is granted when the host holds all the named permissions. Nothing
// is requested from the user.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionResult f(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return new PermissionResult(new Permission(granted));
    }
}
