/*
 * Supplies app-specific hooks to the base SDK delegate: the ad SDK parameters, push setup,
 * background relaunch handlers and login tracking. buildSceneAdParams assembles SceneAdParams from
 * debug flags, channel, version, token and static callbacks, and getSceneAdParams rebuilds them on
 * every call. initThirdParty registers two XmossSdk handlers; both open LaunchAdActivity and pass
 * the received value as "jumpProtocol". After init finishes, a LoginEventListener on EventBus
 * sends the login token to the ad SDK on login and clears it on event type 4.
 */
package app.launch;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.api.JPushInterface;

import com.abcde.something.XmossSdk;
import com.abcde.something.utils.ActivityUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.qq.e.R;
import com.quavafen.launch.BaseSdkDelegate;
import com.quavafen.stepaward.application.StepGiftApplication;
import com.quavafen.stepaward.business.event.AccountEvent;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.quavafen.stepaward.business.utils.Logger;
import com.quavafen.stepaward.business.utils.StatUtils;
import com.quavafen.stepaward.module.adrecord.AdStatistic;
import com.quavafen.stepaward.module.lauch.LaunchAdActivity;
import com.quavafen.stepaward.module.logout.BeforeLogoutHandler;
import com.quavafen.stepaward.module.main.MainActivity;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import app.channel.PrefsStore;
import app.config.AppConfig;
import channel.ChannelHelper;
import router.PageJump;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 嵌入的SDK的初始化代理
 */
public class SdkAppDelegate extends BaseSdkDelegate {
    /**
     * Captured once, when the class loads. The callbacks and buildSceneAdParams all use it, so the
     * application instance must already exist before this class is first touched.
     */
    private static StepGiftApplication app = StepGiftApplication.getInstance();

    /**
     * Handed to the ad SDK in buildSceneAdParams; it simply forwards to trackAdEvent.
     */
    private static SceneAdSdk.a_2 sceneAdCallback = () -> trackAdEvent();
    /**
     * Also handed over in buildSceneAdParams; each call returns a new request-parameter JSON from
     * getUserInfoJson.
     */
    private static com.obraren.sceneadsdk.adcore.core.d_2 paramsSupplier = () -> getUserInfoJson();

    /**
     * Navigation listener for the ad SDK. Only jump does anything, routing the URL through
     * ARouter; openWeb and showDialog are no-ops.
     */
    private static PageJump.JumpListener jumpListener = new PageJump.JumpListener() {

        @Override
        public void jump(String url) {
            ARouter.getInstance().build(Uri.parse(url)).navigation();
        }

        @Override
        public void openWeb(String url, String title) {
        }

        @Override
        public void showDialog(String title, String description) {
        }
    };

    private static void trackAdEvent() {
        StatUtils.report("_", app);
    }

    private static JSONObject getUserInfoJson() {
        return RequestParams.buildRequestParams(app);
    }

    @Override
    public void initThirdParty(Application application) {
        super.initThirdParty(application);
        // Registered after the base init, so both handlers are in place once the base third-party
        // setup has run.
        XmossSdk.setAutoStartHandler(value -> startLaunchAdFromXmoss(application, value));
        XmossSdk.setTimeTaskHandler((activeType, value) -> startOperationPopupLaunch(activeType, value));
    }

    /**
     * Starts from a non-activity context, which is why FLAG_ACTIVITY_NEW_TASK is set. The Intent
     * is built on the passed application, but the launch goes through Utils.getApp().
     */
    private static void startLaunchAdFromXmoss(Application application, String value) {
        Logger.log("xmosssdk", "应用回拉:" + value);
        Intent intent = new Intent(application, LaunchAdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("jumpProtocol", value);
        ActivityUtils.startActivityBackstage(Utils.getApp(), intent);
    }


    /**
     * Does the same launch as startLaunchAdFromXmoss; the type is only logged and does not change
     * the Intent.
     */
    private static void startOperationPopupLaunch(int type, String value) {
        Logger.log("xmosssdk", "运营弹窗回拉:type" + type + "value=" + value);
        Intent intent = new Intent(Utils.getApp(), LaunchAdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("jumpProtocol", value);
        ActivityUtils.startActivityBackstage(Utils.getApp(), intent);
    }

    /**
     * Channel, token and debug flags are read when this runs, so each build reflects the state at
     * that moment. The version name and code are written here rather than read from the package.
     */
    public static SceneAdParams buildSceneAdParams() {
        return SceneAdParams.builder()
                .a(DebugConfig.isDebug())
                .c(MainActivity.class)        //主页面
                .b(BeforeLogoutHandler.class)
                .T("com.xmbranch.stepreward.XmStepLSActivity")        //锁屏页面
                .U("46")
                .a((SceneAdSdk.b_2) () -> {
                    // Runs when the SDK invokes this callback, so the Xmoss config request follows
                    // the ad SDK's timing.
                    requestConfigIfNeeded();
                })
                .a(DebugConfig.isTestServer() ? 0 : 1)
                .u("")
                .v("")
                .n(ChannelHelper.getChannel(app.getApplicationContext()))     //当前渠道标识值
                .r("2.0.3")      //版本号
                .b(203)        //版本code
                .o(PrefsStore.getActivityChannel())     //当前应用的渠道名
                .q(app.getResources().getString(R.string.app_name))     //app名称
                .A("")
                .j(DebugConfig.isDebug())      //当前环境是否为debug
                .p(RequestParams.getAccessToken(app))  //获取当前用户的token
                .s("YOUR_WX_APP_ID")      //微信ApiID
                .b("YOUR_AD_APP_ID_1")
                .c("YOUR_AD_APP_ID_2")
                .z("")
                .m(AppConfig.appCode)
                .e("")
                .a(sceneAdCallback)
                .a(paramsSupplier)
                .g(false)
                .B("YOUR_AD_APP_ID_3")
                .f("YOUR_AD_APP_ID_4")
                .H("")
                .l("")
                .E("")
                .F("YOUR_AD_APP_ID_5")
                .G("YOUR_AD_APP_KEY")
                .I("")
                .J("")
                .j("")
                .k("")
                .d("")
                .f(true)
                .a(AdStatistic.class)      //设置统计回调
                .P("点击领取提现红包")
                .b(true)
                .e(true)
                .a(jumpListener)
                .Q("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALyxMfPpNma9/uJRo0vWI1wrKIa7Gb5pTwqt5A9DPKGPGHP67iD4Vhde1Vx7ltuiBpjdj/ZT79bU5ut1lSGnSj0CAwEAAQ==")
                .a();
    }

    private static void requestConfigIfNeeded() {
        // Users marked as nature users never trigger the Xmoss config request.
        if (!PrefsStore.isNatureUser()) {
            XmossSdk.requestConfigBySceneSdk();
        }
    }

    @Override
    public SceneAdParams getSceneAdParams(Application application) {
        return buildSceneAdParams();
    }

    @Override
    public void initPush(Application application) {
        // Set before the base push init runs, so the push SDK starts with location disabled.
        JPushInterface.setLbsEnable(application, false);
        super.initPush(application);
    }

    @Override
    public void onInitFinished(Application application, boolean isMainProcess) {
        super.onInitFinished(application, isMainProcess);
        // A new listener is registered on each call and no reference is kept, so nothing here ever
        // unregisters it.
        EventBus.getDefault().register(new LoginEventListener());
    }

    public static final class LoginEventListener {

        /**
         * Runs on the main thread. Type 3 is a login and sends the token as the user identity,
         * type 4 resets the identity to an empty string, and all other types are ignored.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(AccountEvent event) {
            if (event == null) {
                return;
            }
            switch (event.getType()) {
                //登陆成功
                case 3:
                    Object param = event.getData();
                    // The instanceof check also rejects null data, so a type-3 event without a
                    // LoginResultBean changes nothing.
                    if (param instanceof LoginResultBean) {
                        LoginResultBean resultBean = (LoginResultBean) param;
                        if (resultBean != null) {
                            SceneAdSdk.updateUserIdentify(resultBean.getToken());
                        }
                    }
                    break;
                case 4:
                    SceneAdSdk.updateUserIdentify("");
                    break;
                default:
                    break;
            }
        }

    }
}
