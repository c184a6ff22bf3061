// Stand-in for the ad SDK's NetConfig: the host of the SDK's own server. The app's environment
// setting points it elsewhere (e.g. the local replacement server) through setBaseUrl.
package com.obraren.sceneadsdk.base.net;

public class NetConfig {
    private static String baseUrl = "https://adsdk.portal.example/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * @param url the host with its trailing slash, e.g. "http://127.0.0.1:8080/"
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
