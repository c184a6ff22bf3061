package com.quavafen.stepaward.business.test;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.sceneadsdk.base.net.NetConfig;

/**
 * The debug environment setting: the API host and web host chosen on the switch screen. The API
 * host is the test base URL RequestParams uses, the web host its test H5 (huyi) URL.
 */
public class EnvironmentConfig {
    private static final String SP_NAME = "environment_config";
    private static final String KEY_API_HOST = "api_host";
    private static final String KEY_WEB_HOST = "web_host";
    private static final String KEY_CHANNEL = "channel_override";
    private static final String KEY_ANDROID_ID = "mock_android_id";

    private static String apiHost = "";
    private static String webHost = "";
    private static String channelOverride = "";
    private static String mockAndroidId = "";

    /**
     * Loads the saved setting, so that the static getters answer with it.
     */
    public static void applyEnvironment(Context context) {
        SharedPreferences sp = prefs(context);
        apiHost = sp.getString(KEY_API_HOST, "");
        webHost = sp.getString(KEY_WEB_HOST, "");
        channelOverride = sp.getString(KEY_CHANNEL, "");
        mockAndroidId = sp.getString(KEY_ANDROID_ID, "");
        applyAdSdkHost();
    }

    public static void setApiHost(Context context, String host) {
        apiHost = host;
        prefs(context).edit().putString(KEY_API_HOST, host).commit();
        applyAdSdkHost();
    }

    public static void setWebHost(Context context, String host) {
        webHost = host;
        prefs(context).edit().putString(KEY_WEB_HOST, host).commit();
    }

    public static String getApiHost() {
        return apiHost;
    }

    public static String getWebHost() {
        return webHost;
    }

    public static String getTestBaseUrl() {
        return apiHost;
    }

    public static String getTestHuyiUrl() {
        return webHost;
    }

    public static String getChannelOverride() {
        return channelOverride;
    }

    public static String getMockAndroidId() {
        return mockAndroidId;
    }

    /**
     * The ad SDK's own requests go to the chosen API host too.
     */
    private static void applyAdSdkHost() {
        if (!apiHost.isEmpty()) {
            NetConfig.setBaseUrl(apiHost);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
