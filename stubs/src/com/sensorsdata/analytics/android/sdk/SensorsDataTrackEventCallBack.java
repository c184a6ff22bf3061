// Stand-in for the Sensors Analytics SDK's SensorsDataTrackEventCallBack: sees each event before
// it is kept; may change its properties, and drops it by returning false.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {

    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
