// Stand-in for the ad SDK's StatisticsReporter: the SDK's statistics backend is not part of this
// stand-in, so events are written to the log.
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class StatisticsReporter {
    private static final StatisticsReporter INSTANCE = new StatisticsReporter();

    public static StatisticsReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void report(String event, JSONObject properties) {
        LogUtils.logd("StatisticsReporter", event + " " + properties);
    }
}
