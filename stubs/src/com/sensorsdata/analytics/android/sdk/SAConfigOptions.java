// Stand-in for the Sensors Analytics SDK's SAConfigOptions: holds the start settings the app sets.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {

    final String serverUrl;
    boolean dataCollectDisabled;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * 初始化后不采集数据，直到 enableDataCollect
     */
    public SAConfigOptions disableDataCollect() {
        dataCollectDisabled = true;
        return this;
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }
}
