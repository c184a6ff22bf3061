/*
 * Holds two process-wide A/B flags, which fetchConfig fills in asynchronously and the two static
 * getters read. Until a fetch succeeds, each getter returns false or whatever an earlier success
 * stored, and a failure leaves that value as it was. Callers should run fetchConfig early, because
 * reads made before the callbacks run see only these defaults.
 */
package app.api;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * <p>描述：ABTest开关位</p>
 */
public class ABTestManager {

    private static boolean signInTransitionEnabled = false;
    private static boolean exitPopupEnabled = false;

    private static final String TAG = "ABTestManager";


    /**
     * 获取ab测试值
     */
    public static void fetchConfig() {
        // The two requests are independent and may complete in either order.
        fetchSignInTransitionFlag();
        fetchExitPopupFlag();
    }


    private static void fetchExitPopupFlag() {
        ABTestApi api = new ABTestApi(Utils.getApp());
        api.fetchQuitInsertScreenAbValue(new NetworkResultHelper<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                LogUtils.logd(TAG, "是否展示退出插屏:" + !result);
                // The server value is inverted: a response of true turns the exit interstitial
                // off, and false turns it on.
                exitPopupEnabled = !result;
            }

            @Override
            public void onFail(CommonServerError error) {
                LogUtils.logd(TAG, "是否展示退出插屏:false");
            }
        });

    }

    /**
     * 获取签到过渡页开关
     */
    private static void fetchSignInTransitionFlag() {
        ABTestApi api = new ABTestApi(Utils.getApp());
        api.fetchSignInRedPacketAb(new NetworkResultHelper<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                LogUtils.logd(TAG, "是否展示签到过渡动画:" + result);
                signInTransitionEnabled = result;
            }

            @Override
            public void onFail(CommonServerError error) {
            }
        });
    }

    /**
     * 是否展示签到过渡动画
     */
    public static boolean isSignInTransitionEnabled() {
        return signInTransitionEnabled;
    }

    /**
     * 是否展示退出插屏
     */
    public static boolean isExitPopupEnabled() {
        return exitPopupEnabled;
    }

}
