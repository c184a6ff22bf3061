// Stand-in for the ad SDK's event tracker (obfuscated name b_2, kept as the callers use it);
// hands events to StatisticsReporter.
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import org.json.JSONObject;

public class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public void a(String event, JSONObject properties) {
        StatisticsReporter.getInstance(context).report(event, properties);
    }
}
