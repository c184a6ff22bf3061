/*
 * Sends analytics events with one or two properties: each public method calls track, which builds
 * the JSON object and passes it to SensorsAnalytics.track.
 */
package com.test.rommatch.util;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics2.SensorsAnalytics;

/**
 * 权限流程的埋点，交给神策统计（事件名为空的不上报）。
 */
public class TrackingUtils {

    public static void trackEvent(String eventName, String state) {
        track(eventName, "state", state, null, null);
    }

    public static void trackDialogShow(String eventName, int dialogId) {
        track(eventName, "dialog_id", dialogId, null, null);
    }

    public static void trackDialogClick(String eventName, int dialogId, String clickName) {
        track(eventName, "dialog_id", dialogId, "click_name", clickName);
    }

    private static void track(String eventName, String key1, Object value1, String key2, Object value2) {
        try {
            // putOpt skips the pair when key2 or value2 is null, so one-property events send only
            // their first key; on JSONException the trace is printed and the event is not sent.
            SensorsAnalytics.track(eventName, new JSONObject().put(key1, value1).putOpt(key2, value2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
