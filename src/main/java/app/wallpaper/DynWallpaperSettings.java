/*
 * Holds the dynamic wallpaper award settings in static fields for the life of the process, and
 * keeps a persisted count of how often the setting has been shown. fetchWallpaperAb fills the
 * fields from the server's AB bean; until it succeeds they stay false and 0. requestAwardSetting
 * asks the server to grant awardCoin. On success it posts a DynWallpaperSettingEvent; on failure
 * it sends "false" to the web page. shouldShowSetting compares leadTimes with the stored count,
 * which incrementShowTimes raises.
 */
package app.wallpaper;

import android.content.Context;

import com.quavafen.stepaward.business.event.DynWallpaperSettingEvent;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.dynwallpaper.DynWallpaperABBean;
import com.quavafen.stepaward.business.utils.SpUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import app.api.WallpaperCoinApi;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态壁纸配置
 */
public class DynWallpaperSettings {

    /**
     * Key of the persisted show counter in SpUtils; unlike the static fields, it survives
     * restarts.
     */
    private static final String showTimesKey = "dyn_wallpaper_setting_show_times";

    private static boolean floatAward;

    private static boolean coinAwardAb;

    private static boolean newUser;

    private static boolean showCoinAward;

    private static int leadTimes;

    private static int awardCoin;


    public static boolean isFloatAward() {
        return floatAward;
    }

    /**
     * Derives a display name from floatAward alone.
     */
    public static String getAwardModeName() {
        return isFloatAward() ? "悬浮奖励" : "老客签到";
    }

    public static void setFloatAward(boolean floatAward) {
        DynWallpaperSettings.floatAward = floatAward;
    }

    public static boolean isCoinAwardAb() {
        return coinAwardAb;
    }

    public static void setCoinAwardAb(boolean coinAwardAb) {
        DynWallpaperSettings.coinAwardAb = coinAwardAb;
    }

    public static boolean isNewUser() {
        return newUser;
    }

    public static void setNewUser(boolean newUser) {
        DynWallpaperSettings.newUser = newUser;
    }

    public static boolean isShowCoinAward() {
        return showCoinAward;
    }

    public static void setShowCoinAward(boolean showCoinAward) {
        DynWallpaperSettings.showCoinAward = showCoinAward;
    }

    public static int getLeadTimes() {
        return leadTimes;
    }

    public static void setLeadTimes(int leadTimes) {
        DynWallpaperSettings.leadTimes = leadTimes;
    }

    public static int getAwardCoin() {
        return awardCoin;
    }

    public static void setAwardCoin(int awardCoin) {
        DynWallpaperSettings.awardCoin = awardCoin;
    }

    /**
     * Sends whatever awardCoin holds at call time, which is 0 if fetchWallpaperAb has not
     * succeeded yet.
     */
    public static void requestAwardSetting(Context context) {
        new WallpaperCoinApi(context).receiveWallpaperAward(new NetworkResultHelper<Object>() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().post(new DynWallpaperSettingEvent());
            }

            @Override
            public void onFail(CommonServerError error) {
                SceneAdSdk.notifyWebPageMessage("AppDynWallpaperSetting", "false");
            }
        }, getAwardCoin());
    }

    public static void fetchWallpaperAb(Context context) {
        new WallpaperCoinApi(context).fetchWallpaperCoinAwardInfo(new NetworkResultHelper<DynWallpaperABBean>() {
            @Override
            public void onSuccess(DynWallpaperABBean o) {
                applyAbBean(o);
            }

            // A failed fetch leaves all previously set values unchanged.
            @Override
            public void onFail(CommonServerError error) {

            }

            public void applyAbBean(DynWallpaperABBean abBean) {
                // A null bean is ignored, keeping the old values.
                if (abBean != null) {
                    setNewUser(abBean.isNewUser());
                    setCoinAwardAb(abBean.isWallpaperCoinAwardAb());
                    setShowCoinAward(abBean.isShowCoinAward());
                    setLeadTimes(abBean.getWallpaperLeadTimes());
                    setAwardCoin(abBean.getAwardCoin());
                }
            }

        });
    }

    /**
     * Example: with leadTimes 3 and a stored count of 2 this returns true; after one more
     * increment, 3 > 3 is false. While leadTimes is still 0 it is always false.
     */
    public static boolean shouldShowSetting() {
        return getLeadTimes() > SpUtils.getInt(showTimesKey, 0);
    }

    public static void incrementShowTimes() {
        // Read and write are two separate steps on the stored count; each call adds one.
        SpUtils.putInt(showTimesKey, SpUtils.getInt(showTimesKey, 0) + 1);
    }

}
