/*
 * Reads the name of the connected WiFi network from the system WiFi service, without quotes, or ""
 * when the system withholds it.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * 当前网络的名称。
 */
public class NetworkNameUtils {

    /**
     * 连着的 WiFi 名（系统不给时为空）
     */
    public static String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // The system quotes a readable name and reports UNKNOWN_SSID when it hides the name, so
        // both cases are turned into the plain name or "".
        return ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID) ? "" : ssid.replace("\"", "");
    }
}
