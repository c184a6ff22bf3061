// Stand-in for the Observable that RxPermissions answers: subscribe hands over the result at once.
package com.tbruyelle.rxpermissions2;

import reactive.ValueConsumer;

public class PermissionResult {

    private final Permission permission;

    PermissionResult(Permission permission) {
        this.permission = permission;
    }

    public void subscribe(ValueConsumer<Permission> consumer) {
        try {
            consumer.accept(permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
