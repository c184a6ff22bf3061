// Stand-in for RxPermissions' Permission; the tree reads the obfuscated field b (granted).
package com.tbruyelle.rxpermissions2;

public class Permission {

    /**
     * granted
     */
    public final boolean b;

    public Permission(boolean granted) {
        b = granted;
    }
}
