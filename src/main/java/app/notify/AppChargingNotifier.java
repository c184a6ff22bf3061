/*
 * Forwards charging state and charging-reward coin figures to web pages through
 * SceneAdSdk.notifyWebPageMessage, each under its own tag with a small JSON body. Every notify*
 * method does nothing until setChargingEnabled(true) has been called. notifyCoinAdded also needs
 * an earlier notifyCoinTotal call made while enabled. An optional ChargingListener is told through
 * init each time the enabled flag is set.
 */
package app.notify;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class AppChargingNotifier {
    private static boolean mChargingEnable = false;
    /**
     * Set only by notifyCoinTotal and never cleared here, including by reset. Once set, coin-added
     * updates pass whenever charging is enabled.
     */
    private static boolean mIsOpenChargingPush = false;
    private static ChargingListener mChargingListener;

    public static void notifyCharging(boolean isCharging, int capacity) {
        if (mChargingEnable) {
            sendChargingState(isCharging, capacity);
        }
    }

    /**
     * The float total is truncated toward zero, so 12.9 coins is sent as 12. This call also opens
     * the gate for notifyCoinAdded.
     */
    public static void notifyCoinTotal(float all) {
        if (mChargingEnable) {
            mIsOpenChargingPush = true;
            sendAllCoin((int) all);
        }
    }

    /**
     * Sends nothing unless charging is enabled and notifyCoinTotal has already run while enabled.
     * The coin count is truncated to int the same way as in notifyCoinTotal.
     */
    public static void notifyCoinAdded(float totalChargingCoin, long todayChargingTime) {
        if (mChargingEnable && mIsOpenChargingPush) {
            sendCoinAdded((int) totalChargingCoin, todayChargingTime);
        }
    }

    public static void notifyStopAddCoin(boolean addCoinToDay, boolean addCoinToNet) {
        if (mChargingEnable) {
            sendStopAddCoin(addCoinToDay, addCoinToNet);
        }
    }

    /**
     * The listener's init runs on every call, for true or false. No listener is called if
     * setListener has not been called.
     */
    public static void setChargingEnabled(boolean enabled) {
        mChargingEnable = enabled;
        if (mChargingListener != null) {
            mChargingListener.init();
        }
    }

    private static final String CHARGE_TAG = "AppCharging";
    private static final String CHARGE_ADD_COIN_TAG = "AppChargingAddCoin";
    private static final String CHARGE_GET_ALL_COIN_TAG = "AppChargingGetAllCoin";
    private static final String CHARGE_STOP_ADD_COIN_TAG = "AppChargingStopAddCoin";

    /**
     * Public and not gated by mChargingEnable, so a direct call sends even while charging is
     * disabled. The body is {"isConnectPower":<bool>,"level":<int>}.
     */
    public static void sendChargingState(boolean isCharging, int capacity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isConnectPower", isCharging);
            jsonObject.put("level", capacity);
            String message = jsonObject.toString();
            SceneAdSdk.notifyWebPageMessage(CHARGE_TAG, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将充电奖励的累计金币数量以及累计时长传给前端
     *
     * @param totalChargingCoins 总的充电激励金币
     */
    private static void sendCoinAdded(int totalChargingCoins, long timeMillis) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coin", totalChargingCoins);
            // timeMillis is sent unchanged under "time".
            jsonObject.put("time", timeMillis);
            String message = jsonObject.toString();
            SceneAdSdk.notifyWebPageMessage(CHARGE_ADD_COIN_TAG, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将用户的总金币数传给前端
     *
     * @param allCoin
     */
    private static void sendAllCoin(int allCoin) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("allCoin", allCoin);
            String message = jsonObject.toString();
            SceneAdSdk.notifyWebPageMessage(CHARGE_GET_ALL_COIN_TAG, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知前端停止充电加金币
     *
     * @param isOverUpperLimitDay  是否达到每日上限
     * @param isOverUpperLimitNet  是否达到网络限制
     */
    private static void sendStopAddCoin(boolean isOverUpperLimitDay, boolean isOverUpperLimitNet) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isDailyLimit", isOverUpperLimitDay);
            jsonObject.put("isNetLimit", isOverUpperLimitNet);
            String message = jsonObject.toString();
            SceneAdSdk.notifyWebPageMessage(CHARGE_STOP_ADD_COIN_TAG, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface ChargingListener {
        void init();
    }

    public static void setListener(ChargingListener listener) {
        mChargingListener = listener;
    }

    /**
     * Clears only the enable flag. The listener and mIsOpenChargingPush keep their values.
     */
    public static void reset() {
        mChargingEnable = false;
    }
}
