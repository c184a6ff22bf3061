/*
 * Dispatches messages that web pages send as JSON objects of the form {type, param}. The type
 * string selects one branch, which reads param and then routes through ARouter to a screen or
 * dialog, posts an EventBus event, sets a notifier flag, tracks an analytics event, or replies to
 * the page through SceneAdSdk.notifyWebPageMessage. Unknown types are ignored. All branches run
 * inside one try block, so a missing param, bad JSON or a failing call is printed and swallowed
 * instead of reaching the caller.
 */
package app.webbridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gmiles.drinkcounter.bean.BasicInfo;
import com.gmiles.drinkcounter.ui.MineInfoActivity;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.utils.Utils;
import com.quavafen.stepaward.business.event.AccountEvent;
import com.quavafen.stepaward.business.event.DynWallpaperEvent;
import com.quavafen.stepaward.business.event.FruitGameEvent;
import com.quavafen.stepaward.business.event.NewUserRewardDialogEvent;
import com.quavafen.stepaward.business.event.RewardEvent;
import com.quavafen.stepaward.business.event.ShowAutoPermissionDialogEvent;
import com.quavafen.stepaward.business.event.ShowEyeProtectEvent;
import com.quavafen.stepaward.business.event.StepTypeEvent;
import com.quavafen.stepaward.business.event.WebPageHeightEvent;
import com.quavafen.stepaward.business.utils.AudioPlayUtils;
import com.quavafen.stepaward.business.utils.LaunchAdHelper;
import com.quavafen.stepaward.business.utils.SignPageUtils;
import com.quavafen.stepaward.business.web.AlmanacWebPage;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.support.functions.WinningDialog.GeneralWinningDialog;
import com.youbale.stepcounter.utils.DropUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.analytics2.SensorsAnalytics;
import app.analytics2.SessionClock;
import app.bridge.WebViewLauncher;
import app.notify.AppChargingNotifier;
import app.notify.AutoPermissionNotifier;
import app.notify.StepSupportNotifier;
import app.userinfo.UserInfoManager;
import app.wallpaper.DynWallpaperSettings;
import account.AccountDataManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WebMessageHandler {
    public static void handleWebMessage(Context context, JSONObject msgObject) {
        try {
            // optString gives an empty string for a missing type, which the next check treats as
            // nothing to do.
            String type = msgObject.optString("type");
            if (TextUtils.isEmpty(type)) {
                return;
            }

            // This is null when param is absent or not an object; branches that use it without a
            // check then throw, and the outer catch swallows the exception.
            JSONObject paramObject = msgObject.optJSONObject("param");
            if (type.equals("SignPage")) {
                // A missing entry becomes an empty string, so openSignPage never gets null from
                // this path.
                String entry = paramObject.optString("entry", "");
                openSignPage(context, entry);
            } else if (type.equals("SettingPage")) {
                ARouter.getInstance().build("/main/SettingPage").navigation();
            } else if (type.equals("requestAutoPermission")) {
                // awardCoin defaults to 0, and the event is posted even then.
                int awardCoins = paramObject.optInt("awardCoin");
                EventBus.getDefault().post(new RewardEvent(awardCoins));
            } else if (type.equals("VideoRewardDialog")) {
                // Without a param object nothing opens; absent numbers default to 0 and
                // hasShowCloseAd to false.
                if (paramObject != null) {
                    ARouter.getInstance().build("/main/Dialog/VideoDialogPage")
                            .withInt("rewardCoin", paramObject.optInt("rewardCoin"))
                            .withInt("coinId", paramObject.optInt("coinId"))
                            .withInt("coinCode", paramObject.optInt("coinCode"))
                            .withInt("coinType", paramObject.optInt("coinType"))
                            .withBoolean("hasShowCloseAd", paramObject.optBoolean("hasShowCloseAd"))
                            .withString("windowName", paramObject.optString("windowName"))
                            .navigation();
                }
            } else if (type.equals("MainPage")) {
                // When tab is absent the route receives Integer.MAX_VALUE as tabId rather than 0.
                int tabId = paramObject.optInt("tab", Integer.MAX_VALUE);
                ARouter.getInstance().build("/main/MainPage")
                        .withInt("tabId", tabId)
                        .navigation();
            } else if (type.equals("isSupportStepCounter")) {
                StepSupportNotifier.setStepTagEnabled(true);
            } else if (type.equals("stepType")) {
                if (paramObject != null) {
                    boolean useSystemStepCount = paramObject.optBoolean("useSystemCount");
                    StepTypeEvent useAccSensitivityEvent = new StepTypeEvent();
                    // The flag is inverted, so {useSystemCount:false} posts useAccSensitivity
                    // true.
                    useAccSensitivityEvent.setUseAccSensitivity(! useSystemStepCount);
                    EventBus.getDefault().post(useAccSensitivityEvent);
                }
            } else if (type.equals("LaunchAdActivity")) {
                // isShow defaults to true, so a param without it still shows the ad.
                boolean isShow = paramObject.optBoolean("isShow", true);
                if (isShow) {
                    LaunchAdHelper.showLaunchAd();
                }
                // pendingLaunchAd is reset in both cases, after any showLaunchAd call.
                LaunchAdHelper.pendingLaunchAd = false;
            } else if (type.equals("stepNewUserRewardDialog")) {
                NewUserRewardDialogEvent event = new NewUserRewardDialogEvent();
                event.setType(type);
                // The whole param object is passed through so that the subscriber reads its own
                // fields.
                event.setParam(paramObject);
                EventBus.getDefault().post(event);
            } else if (type.equals("wheelTipDialog")) {
                ARouter.getInstance().build("/main/Dialog/WheelTipDialogActivity")
                        .withString("saPageEnter", paramObject.optString("sa_page_enter", ""))
                        .navigation();
            } else if (type.equals("stepRewardDialog")) {
                // Missing type and code arrive as -1 and missing strings as empty, unlike the 0
                // defaults in VideoRewardDialog.
                ARouter.getInstance().build("/main/Dialog/ShowStepRewardDialogActivity")
                        .withInt("type", paramObject.optInt("type", -1))
                        .withInt("code", paramObject.optInt("code", -1))
                        .withString("coinId", paramObject.optString("coinId", ""))
                        .withString("config", paramObject.optString("config", ""))
                        .navigation();
            } else if (type.equals("coinRewardDialog")) {
                ARouter.getInstance().build("/main/Dialog/CoinAwardDialog")
                        .withString("config", paramObject.optString("config", ""))
                        .navigation();
            } else if (type.equals("stepCountdownDialog")) {
                // The page sends time but the extra is named countdownTime; a missing value gives
                // 0.
                ARouter.getInstance().build("/main/Dialog/ShowCountdownDialogActivity")
                        .withLong("countdownTime", paramObject.optLong("time", 0))
                        .navigation();
            } else if (type.equals("autoOpenAdDialog")) {
                ARouter.getInstance().build("/main/Dialog/AutoOpenAdDialog")
                        .withString("config", paramObject.optString("config", ""))
                        .navigation();
            } else if (type.equals("webPageHeight")) {
                int height = paramObject.optInt("height", 0);
                // Zero, negative or absent heights post no event.
                if(height > 0) {
                    WebPageHeightEvent event = new WebPageHeightEvent();
                    event.setHeight(height);
                    EventBus.getDefault().post(event);
                }
            } else if (type.equals("fruitGameDidMount")) {
                EventBus.getDefault().post(new FruitGameEvent(1));
            } else if (type.equals("SensorsAnalytics")) {
                String eventName = paramObject.optString("event", "");
                if (! TextUtils.isEmpty(eventName)) {
                    String propertiesStr = paramObject.optString("properties");
                    // properties is a JSON string nested inside param; if it is absent, optString
                    // gives "" and this constructor throws, so nothing is tracked.
                    JSONObject proper = new JSONObject(propertiesStr);
                    SensorsAnalytics.track(eventName, proper);
                }
            } else if (type.equals("SensorsAnalyticsWithTime")) {
                String eventName = paramObject.optString("event", "");
                if (! TextUtils.isEmpty(eventName)) {
                    String propertiesStr = paramObject.optString("properties");
                    JSONObject proper = new JSONObject(propertiesStr);
                    // time_event_load changes from an absolute millisecond timestamp to whole
                    // seconds from session start, e.g. start 1,000,000 and event 1,012,500 give
                    // |12,500|/1000 = 12.
                    if (proper.has("time_event_load")) {
                        long startTime = SessionClock.getSessionStartMillis();
                        // A start time of 0 sets the field to 0 instead of an interval counted
                        // from the epoch.
                        if (startTime == 0) {
                            proper.put("time_event_load", 0L);
                        } else {
                            long eventTime = proper.getLong("time_event_load");
                            long timeInterval = Math.abs(eventTime - startTime);
                            proper.put("time_event_load", timeInterval / 1000);
                        }
                    }
                    SensorsAnalytics.track(eventName, proper);
                }
            }
            else if (type.equals("autoPermissionDidMount")) {
                AutoPermissionNotifier.setPermissionGranted(true);
            }
            else if (type.equals("showAutoPermissionDialog")) {
                EventBus.getDefault().post(new ShowAutoPermissionDialogEvent());
            }
            else if (type.equals("showEyeProtect")) {
                EventBus.getDefault().post(new ShowEyeProtectEvent());
            }
            else if (type.equals("chargeWebDidMount")) {
                AppChargingNotifier.setChargingEnabled(true);
            } else if (type.equals("showNewUserVideoRewardDialog")) {
                // Version 1 opens GeneralWinningDialog directly. Any other value, including a
                // missing version read as 0, goes through the ARouter route. Both receive config
                // as configString.
                int version = paramObject.optInt("version");
                if (version == 1) {
                    Intent intent = new Intent();
                    intent.setClass(context, GeneralWinningDialog.class);
                    intent.putExtra("configString", paramObject.optString("config"));
                    // NEW_TASK lets the activity start from a context that is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    com.obraren.sceneadsdk.base.utils.device.b_2.a(context, intent);
                } else {
                    ARouter.getInstance().build("/main/Dialog/NewUserVideoRewardDialog")
                            .withString("configString", paramObject.optString("config"))
                            .navigation();
                }
            } else if (type.equals("showDynWallpaperSetting")) {
                // The flag is set before the event is posted, so subscribers already see it.
                DynWallpaperSettings.setFloatAward(true);

                EventBus.getDefault().post(new DynWallpaperEvent(false));

            } else if (type.equals("showAlmanacWebPage")) {
                AlmanacWebPage.show();
            } else if (type.equals("jumpWriteInfo")) {
                Intent intent = new Intent(context, MineInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type.equals("getAppMyInfo")) {
                BasicInfo basicInfo = UserInfoManager.getInstance(context).getBasicInfo();
                // If no info is stored, the page gets no reply.
                if(basicInfo != null) {
                    // fastjson serializes the BasicInfo bean directly, which org.json's JSONObject
                    // used above does not.
                    SceneAdSdk.notifyWebPageMessage("AppMyInfo", com.alibaba.fastjson.JSONObject.toJSONString(basicInfo));
                }
            } else if (type.equals("addDropCount")) {
                // This adds a fixed 10 and ignores param.
                DropUtils.getInstance(context).addDrop(10);
            } else if (type.equals("loginAndDelayClose")) {
                // delay defaults to 0, and style 1 is passed unchanged to the login route.
                long delayClose = paramObject.optLong("delay", 0);
                ARouter.getInstance().build("/account/login")
                        .withInt("style", 1).withLong("delay", delayClose)
                        .navigation();
            } else if (type.equals("wechatLogout")) {
                // The token in NetParams and AccountDataManager and the stored nickname and avatar
                // are all cleared before AccountEvent(4) is posted, so subscribers see the
                // logged-out values.
                NetParams.setAccessToken("");
                AccountDataManager.saveToken(Utils.getApp(), "");
                AccountDataManager.setWechatNickname("");
                AccountDataManager.setWechatAvatarUrl("");
                EventBus.getDefault().post(new AccountEvent(4));
            } else if (type.equals("wechat_msg")) {
                // This sends the same data as requestWechatInfo, but with the keys nickName and
                // avatarUrl and the reply type wechat_msg.
                JSONObject wxInfo = new JSONObject();
                wxInfo.put("nickName", AccountDataManager.getWechatNickname());
                wxInfo.put("avatarUrl", AccountDataManager.getWechatAvatarUrl());
                SceneAdSdk.notifyWebPageMessage("wechat_msg", wxInfo.toString());
            } else if (type.equals("requestWechatInfo")) {
                // Here the keys carry a wx prefix and the reply type is AppOnRequestWechatInfo.
                JSONObject wxInfo = new JSONObject();
                wxInfo.put("wxAvatarUrl", AccountDataManager.getWechatAvatarUrl());
                wxInfo.put("wxNickName", AccountDataManager.getWechatNickname());
                SceneAdSdk.notifyWebPageMessage("AppOnRequestWechatInfo", wxInfo.toString());
            } else if (type.equals("playAudioWithUrl")) {
                // getString throws when url is missing, unlike the opt calls above; the outer
                // catch logs it and nothing plays.
                AudioPlayUtils.playAudio(paramObject.getString("url"));
            } else if (type.equals("prepareAudioWithUrl")) {
                // autoRelease is required as well; getBoolean throws if it is absent or not a
                // boolean.
                AudioPlayUtils.prepareAudio(paramObject.getString("url"), paramObject.getBoolean("autoRelease"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SignPageUtils.isWebSignPage() selects either the native sign page route or a web page, and
     * entry is forwarded in both cases.
     */
    public static void openSignPage(Context context, String entry) {
        if (! SignPageUtils.isWebSignPage()) {
            // A null entry becomes empty so that the route extra is never null.
            if (TextUtils.isEmpty(entry)) {
                entry = "";
            }

            ARouter.getInstance().build("/main/SignPage").withString("entry", entry).navigation();
        } else {
            // Only the web path uses context.
            if (context == null) {
                return;
            }
            try {
                // entry is URL-encoded as UTF-8 so that characters like & or spaces cannot break
                // the query; it must be non-null here, since only UnsupportedEncodingException is
                // caught.
                WebViewLauncher.launchWebViewWithTitle(context, "huyi_frontend_service/common?funid=54&appid=1&entry="
                                + URLEncoder.encode(entry, "UTF-8"), false,
                        "每日签到");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is required on every Java platform, so this branch is not expected
                // to run.
                e.printStackTrace();
            }
        }
    }
}
