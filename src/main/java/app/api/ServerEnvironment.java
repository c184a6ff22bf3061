/*
 * Keeps the chosen API and web server addresses in SharedPreferences, with an in-memory copy in
 * static fields. The setters write both, using commit so the value is on disk before they return.
 * The getters return the cached value and read the preference file only when the cache is null or
 * empty, falling back to the built-in default address.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

/**
 * 描述：服务器环境配制
 */
public class ServerEnvironment {

    public static final String PREFS_NAME = "switch_environment_file";

    public static final String KEY_API_SERVER = "api_server";
    public static final String KEY_WEB_SERVER = "web_server";

    private static String apiServer;
    private static String webServer;

    public static void setApiServer(Context context, String server) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_API_SERVER, server).commit();
        apiServer = server;
    }

    public static void setWebServer(Context context, String server) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_WEB_SERVER, server).commit();
        webServer = server;
    }

    public static String getApiServer(Context context) {
        // An empty string counts as unset. After setApiServer with an empty string, the next call
        // reads the stored empty value back rather than the default.
        if (!TextUtils.isEmpty(apiServer)) {
            return apiServer;
        }

        apiServer = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_API_SERVER, "http://test.example/");
        return apiServer;
    }

    public static String getWebServer(Context context) {
        if (!TextUtils.isEmpty(webServer)) {
            return webServer;
        }

        webServer = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_WEB_SERVER, "http://test.example/");
        return webServer;
    }
}
