/*
 * Records app startup stages as analytics events through the shared SensorsDataAPI instance.
 * Callers get the single instance from getInstance and call trackProcess once per stage, with a
 * name and a success flag. Every event carries the time elapsed since the first trackProcess call.
 */
package app.analytics2;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录APP启动各流程节点及耗时
 */
public class ProcessTracker {

    public static final String stageLabel01 = "app启动页";
    public static final String stageLabel02 = "授权imei权限";
    public static final String stageLabel03 = "授权业务权限";
    public static final String stageLabel04 = "设置壁纸";
    public static final String stageLabel05 = "开屏展示";
    public static final String stageLabel06 = "进入应用首页";
    public static final String stageLabel07 = "开始新手流程";
    public static final String stageLabel08 = "结束新手流程";
    public static final String stageLabel09 = "返回应用首页";

    /**
     * Property names inside each event. The event itself is sent under processKey.
     */
    private final String processKey = "common_process";
    private final String nameKey = "common_name";
    private final String stateKey = "common_state";
    private final String takeKey = "take";

    /**
     * Set on the first trackProcess call and never reset afterwards, so every later duration is
     * measured from that first call.
     */
    private long startTime = 0;

    private ProcessTracker() {
    }

    /**
     * Holder-class idiom: INSTANCE is created when the holder class is first loaded, which happens
     * on the first getInstance call.
     */
    private static class SingletonHolder {
        private final static ProcessTracker INSTANCE = new ProcessTracker();
    }

    public static ProcessTracker getInstance() {
        return ProcessTracker.SingletonHolder.INSTANCE;
    }

    /**
     * The first call records take = 0 and starts the clock. If the first call happens at 1000 ms
     * and a later one at 4500 ms, the later event records take = 3500.
     */
    public void trackProcess(String name, boolean state) {
        long takeTime = 0L;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        } else {
            takeTime = System.currentTimeMillis() - startTime;
        }

        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(nameKey, name);
            eventJson.put(stateKey, state);
            eventJson.put(takeKey, takeTime);
            SensorsDataAPI.sharedInstance().track(processKey, eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
