// Stand-in for the ad SDK's entry class SceneAdSdk: keeps the params and the OAID, opens launch
// protocols, hands messages to the open web page and signs request bodies.
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneAdSdk {
    private static final String TAG = "SceneAdSdk";

    private static SceneAdParams params;
    private static final MdidInfo mdidInfo = new MdidInfo();
    private static WebPageMessageListener webPageMessageListener;
    private static boolean logoutRequested;

    /**
     * Ad-event callback the app hands in through SceneAdParams; this stand-in does not call it.
     */
    public interface a_2 {
        void a();
    }

    /**
     * Config callback the app hands in through SceneAdParams; called once init is done.
     */
    public interface b_2 {
        void a();
    }

    /**
     * The open web page registers here to receive the app's messages.
     */
    public interface WebPageMessageListener {
        void onWebPageMessage(String type, String json);
    }

    /**
     * 设备标识信息
     */
    public static class MdidInfo {
        private String oaid = "";

        public String getOaid() {
            return oaid;
        }
    }

    public static void init(Application app, SceneAdParams sceneAdParams) {
        params = sceneAdParams;
        if (params != null && params.getConfigCallback() != null) {
            params.getConfigCallback().a();
        }
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    public static void oaid(String oaid) {
        mdidInfo.oaid = oaid == null ? "" : oaid;
    }

    /**
     * Opens a launch protocol {"type":..,"param":{..}}. Type "webview" opens the common web page
     * with param.title and param.htmlUrl; other types are only logged.
     */
    public static void launch(Context context, String json) {
        try {
            JSONObject protocol = new JSONObject(json);
            String type = protocol.optString("type");
            JSONObject param = protocol.optJSONObject("param");
            if ("webview".equals(type) && param != null) {
                ARouter.getInstance().build("/web/CommonWebViewPage")
                        .withString("title", param.optString("title"))
                        .withString("html", param.optString("htmlUrl"))
                        .navigation(context, null);
            } else {
                LogUtils.logd(TAG, "launch not handled: " + json);
            }
        } catch (JSONException | NullPointerException e) {
            LogUtils.loge(TAG, "launch protocol unreadable: " + json);
        }
    }

    public static void setWebPageMessageListener(WebPageMessageListener listener) {
        webPageMessageListener = listener;
    }

    /**
     * Hands the message to the registered web page; with none open it is dropped.
     */
    public static void notifyWebPageMessage(String type, String json) {
        WebPageMessageListener listener = webPageMessageListener;
        if (listener != null) {
            listener.onWebPageMessage(type, json);
        }
    }

    public static void updateUserIdentify(String token) {
        LogUtils.logd(TAG, "user identify updated");
    }

    public static void triggerBehavior(int type, String value) {
        LogUtils.logd(TAG, "behavior " + type + ": " + value);
    }

    public static String signRequestBody(String body) {
        return EncodeUtils.signRequestBody(body);
    }

    /**
     * True once the logout page has been opened, i.e. the account's deletion was requested.
     */
    public static boolean checkUserLogoutOffline() {
        return logoutRequested;
    }

    /**
     * The SDK's logout page is not part of this stand-in: opening it records the request.
     */
    public static void openLogoutPage(Activity activity) {
        logoutRequested = true;
        LogUtils.logd(TAG, "logout requested");
    }
}
