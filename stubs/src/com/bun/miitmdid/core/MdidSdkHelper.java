// Stand-in for the MSA OAID SDK's MdidSdkHelper: this host has no device-id service, so the
// listener is told at once that OAID is not supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    /**
     * The SDK's "device not supported" result code.
     */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        IdSupplier supplier = () -> "";
        listener.OnSupport(false, supplier);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
