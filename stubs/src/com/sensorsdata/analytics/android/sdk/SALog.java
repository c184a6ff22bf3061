// Stand-in for the Sensors Analytics SDK's SALog: writes to the Android log.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

public class SALog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
