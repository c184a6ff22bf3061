package com.quavafen.stepaward.business.utils;

import android.content.Context;

import app.analytics2.SensorsAnalytics;

import org.json.JSONObject;

/**
 * Statistics reports that the ad SDK asks the app to send.
 */
public class StatUtils {

    public static void report(String eventName, Context context) {
        SensorsAnalytics.track(eventName, new JSONObject());
    }
}
