package com.quavafen.stepaward.business.test;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/**
 * Debug switches. A debuggable build is in debug mode; choosing a host on the environment
 * switch screen puts it on the test server.
 */
public class DebugConfig {

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isTestServer() {
        return isDebug() && !TextUtils.isEmpty(EnvironmentConfig.getApiHost());
    }

    public static boolean isTestMode() {
        return isTestServer();
    }

    public static boolean isTestEnvironment() {
        return isTestServer();
    }

    public static boolean isBaseTestMode() {
        return isTestServer();
    }

    public static boolean isHuyiTestMode() {
        return isDebug() && !TextUtils.isEmpty(EnvironmentConfig.getWebHost());
    }

    /**
     * The host the app reaches outside RequestParams' base URL (sign services): the environment's
     * API host on the test server, else "".
     */
    public static String getDebugHost() {
        return isTestServer() ? EnvironmentConfig.getApiHost() : "";
    }
}
