// Stand-in for the base library's NetParams: the access token its requests carry.
package com.quavafen.base.network;

public class NetParams {

    private static String accessToken = "";

    public static void setAccessToken(String token) {
        accessToken = token;
    }
}
