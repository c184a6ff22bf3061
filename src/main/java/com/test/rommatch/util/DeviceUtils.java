/*
 * Reads the device model and SDK level straight from android.os.Build, with no caching.
 */
package com.test.rommatch.util;

import android.os.Build;

/**
 * 机型与系统版本，供权限配置匹配。
 */
public class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
