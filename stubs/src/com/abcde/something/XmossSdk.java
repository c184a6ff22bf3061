// Stand-in for XmossSdk: keeps the app's pull-back handlers. Nothing pulls the app back here, so
// the handlers are only kept, and the config request is only logged.
package com.abcde.something;

import android.util.Log;

public class XmossSdk {
    private static AutoStartHandler autoStartHandler;
    private static TimeTaskHandler timeTaskHandler;

    /**
     * 应用回拉
     */
    public interface AutoStartHandler {
        void onAutoStart(String value);
    }

    /**
     * 运营弹窗回拉
     */
    public interface TimeTaskHandler {
        void onTimeTask(int activeType, String value);
    }

    public static void setAutoStartHandler(AutoStartHandler handler) {
        autoStartHandler = handler;
    }

    public static void setTimeTaskHandler(TimeTaskHandler handler) {
        timeTaskHandler = handler;
    }

    public static void requestConfigBySceneSdk() {
        Log.d("XmossSdk", "config requested");
    }
}
