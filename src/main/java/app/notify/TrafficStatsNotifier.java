/*
 * Relays network-traffic reward events to web pages through SceneAdSdk.notifyWebPageMessage. The
 * reach-limit and coin-added messages are sent only while traffic is enabled. Network-change
 * messages are sent regardless of that flag. An optional TrafficStatsListener is told to start
 * when the enabled flag is set and to stop when dispatchTrafficStop is called.
 */
package app.notify;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficStatsNotifier {

    /**
     * Gate for notifyReachLimit and notifyCoinAdded only. reset clears it, and setTrafficEnabled
     * sets it.
     */
    private static boolean mTrafficEnable = false;
    private static TrafficStatsListener mTrafficStatsListener;

    public static void notifyReachLimit(boolean isReachLimit) {
        if (mTrafficEnable) {
            sendTrafficReachLimit(isReachLimit);
        }
    }

    public static void notifyCoinAdded() {
        if (mTrafficEnable) {
            sendTrafficAddCoin();
        }
    }

    /**
     * onTrafficStart runs on every call, for true or false. No listener is called if none has been
     * registered.
     */
    public static void setTrafficEnabled(boolean enabled) {
        mTrafficEnable = enabled;
        if (mTrafficStatsListener != null) {
            mTrafficStatsListener.onTrafficStart();
        }
    }

    /**
     * Does not touch mTrafficEnable, so reach-limit and coin messages still pass until
     * setTrafficEnabled(false) or reset is called.
     */
    public static void dispatchTrafficStop() {
        if (mTrafficStatsListener != null) {
            mTrafficStatsListener.onTrafficStop();
        }
    }

    /**
     * Sent whatever the enable flag says. The three strings go out as given.
     */
    public static void notifyNetworkChanged(String networkType, String networkName, String usage) {
        sendNewTraffic(networkType, networkName, usage);
    }

    public interface TrafficStatsListener {
        void onTrafficStart();

        void onTrafficStop();
    }

    private static final String TRAFFIC_STATS_TAG = "AppTrafficStatsReachLimit";
    private static final String TRAFFIC_ADD_COIN_TAG = "AppTrafficStatsAddCoin";
    private static final String TRAFFIC_NETWORK_TAG = "AppNetworkTrafficChanged";

    /**
     * 通知前端上网收益是否到达上限
     *
     * @param reachLimit 上网收益是否到达上限
     */
    private static void sendTrafficReachLimit(boolean reachLimit) {
        // The body is {"isReach":<bool>}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isReach", reachLimit);
            String message = jsonObject.toString();
            SceneAdSdk.notifyWebPageMessage(TRAFFIC_STATS_TAG, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知前端上网获得了金币
     */
    private static void sendTrafficAddCoin() {
        // The body is empty; the tag alone carries the event.
        SceneAdSdk.notifyWebPageMessage(TRAFFIC_ADD_COIN_TAG, "");
    }


    private static void sendNewTraffic(String networkType, String networkName, String usage) {
        // The body is {"type":..., "name":..., "usage":...}. A JSON failure is printed and the
        // message is dropped.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", networkType);
            jsonObject.put("name", networkName);
            jsonObject.put("usage", usage);
            String message = jsonObject.toString();
            SceneAdSdk.notifyWebPageMessage(TRAFFIC_NETWORK_TAG, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setListener(TrafficStatsListener listener) {
        mTrafficStatsListener = listener;
    }

    /**
     * Clears only the enable flag; the registered listener stays in place.
     */
    public static void reset() {
        mTrafficEnable = false;
    }
}
