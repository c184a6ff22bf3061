/*
 * Runs the in-app permission flow and the coin award that goes with it. requestStoragePermission
 * asks for both storage permissions through RxPermissions. On grant, it asks the award helper for
 * coins and starts the ROM permission guide with a config built from a fixed map of four
 * permission entries. The helper answers through onCoinAwarded, which shows a tips dialog. The
 * dialog button either opens the system permission page or, when a doubled reward is chosen,
 * launches an ad dialog or just closes the tips. The activity, reward and useDialogFlow fields are
 * shared across these callbacks, so the dialog only appears after requestStoragePermission has
 * stored an activity.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.stepaward.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.test.rommatch.activity.AppContextHolder;
import com.test.rommatch.dialog.PermissionTipsDialog;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.RomPermissionConfig;
import com.test.rommatch.util.PermissionTipsHelper;
import com.test.rommatch.util.PermissionUtils2;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchHandler;
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import app.analytics2.SensorsAnalytics;
import app.coin.callback.CoinAwardListener;
import app.coin.logic.CoinAwardHelper;
import app.state.FlagBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * app内权限管理
 */
public class PermissionManager implements CoinAwardListener {

    /**
     * reward and useDialogFlow are set by onCoinAwarded and read later, when the tips
     * dialog button is pressed or the ad dialog is built.
     */
    private int reward;
    private CoinAwardHelper coinAwardHelper;
    private boolean useDialogFlow = true;
    /**
     * When true, onCoinAwarded still stores the reward and mode but shows no tips dialog.
     */
    private boolean forced = false;
    /**
     * Request code passed to the permission settings page; whoever handles the activity result
     * must match this value.
     */
    public static final int REQUEST_CODE = 110;


    /**
     * Set only by requestStoragePermission and null before it; the dialog, toasts, the ad dialog
     * and the ad worker all use this activity.
     */
    private FragmentActivity activity;
    private PermissionTipsHelper permissionHelper;
    /**
     * adLoaded and adRequested follow the ad worker; a failed load or a failed show resets both,
     * so the next loadAd call sends a new load.
     */
    private boolean adLoaded = false;
    private boolean adRequested = false;
    /**
     * Set true by the dialog button when the doubled reward is chosen, false otherwise; a loaded
     * ad is shown only while this is true.
     */
    private boolean rewardPending = false;
    private AdWorker adWorker;
    private AdWorkerParams adParams;

    /**
     * The award helper gets this object as its listener, so award results come back through
     * onCoinAwarded.
     */
    public PermissionManager(Context context) {
        coinAwardHelper = new CoinAwardHelper(context, this);
        permissionHelper = new PermissionTipsHelper();
    }


    public void requestStoragePermission(FragmentActivity activity) {
        this.activity = activity;
        RxPermissions rxPermissions = new RxPermissions(this.activity);
        // requestEachCombined emits one Permission for both storage permissions, granted only if
        // both are; a denial leads to no action at all.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            {
                                if (coinAwardHelper != null) {
                                    // The award request goes out before the guide starts; its
                                    // result arrives later in onCoinAwarded, which needs the
                                    // activity stored above.
                                    coinAwardHelper.requestAwardCoin(PermissionManager.this.activity);
                                }
                                if (PermissionManager.this.activity == null) {
                                    return;
                                }
                                AppContextHolder.getInstance().start(PermissionManager.this.activity, buildConfig());
                            }
                        }
                    }
                });

    }


    /**
     * 开启流程
     */
    public void startAutoPermission(final Context context) {
        // Uses the same config as requestStoragePermission but reports the outcome as a FlagBean
        // on the EventBus; it touches neither the award helper nor the dialog state.
        AppContextHolder.getInstance().startWithCallback(context, buildConfig(),
                new PermissionUtils2.GrantCallback() {
                    @Override
                    public void onGranted() {
                        // onGranted alone does not mean every permission is granted. The FlagBean
                        // carries the result of hasPermission.
                        boolean result = PermissionUtils2.hasPermission();
                        FlagBean flagBean = new FlagBean();
                        flagBean.setFlag(result);
                        EventBus.getDefault().post(flagBean);
                    }
                });
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    private RomPermissionConfig buildConfig() {

        // Matching and automatic requests are turned off, and the permission entries come from
        // buildPermissionMap; a fresh config is built on each call.
        return new RomPermissionConfig.Builder()
                .withMatched(false)
                .withAutoRequired(false)
                .withRomName("YOUR_PRODUCT_ID")
                .withBrand(SceneAdSdk.getMdidInfo().getOaid()).withPermissions(buildPermissionMap()).build();
    }

    /**
     * 构建权限dialog列表
     */
    private Map<Integer, AutoPermission> buildPermissionMap() {
        // Each map key equals the id given to its AutoPermission (1, 100, 3, 2); a HashMap keeps
        // no insertion order, so order is not fixed here.
        Map<Integer, AutoPermission> map = new HashMap<>();
        // 悬浮窗权限dialog
        AutoPermission float_permission = new AutoPermission(1);
        float_permission.setName("悬浮窗");
        float_permission.setIconRes(R.mipmap.ic_permission_list_float);
        map.put(1,float_permission);
        // 后台弹出界面权限dialog
        AutoPermission background_permission = new AutoPermission(100);
        background_permission.setName("后台弹出界面");
        background_permission.setIconRes(R.mipmap.ic_permission_list_background_jump);
        map.put(100,background_permission);
        // 自启动权限dialog
        AutoPermission launch_permission = new AutoPermission(3);
        launch_permission.setName("自启动");
        launch_permission.setIconRes(R.mipmap.ic_permission_list_launch);
        map.put(3,launch_permission);
        // 系统通知权限dialog
        AutoPermission notification_permission = new AutoPermission(2);
        notification_permission.setName("通知使用权");
        notification_permission.setIconRes(R.mipmap.ic_permission_list_notification);
        map.put(2,notification_permission);
        return map;
    }


    /**
     * Shows the success toast only when an activity is stored, then closes the tips helper and
     * logs an analytics event; the toast itself also depends on useDialogFlow, see
     * showEnableToast.
     */
    public void onPermissionGranted(Context context) {
        if (activity != null) {
            showEnableToast(activity);
        }
        if (permissionHelper != null) {
            permissionHelper.close();
        }
        SensorsAnalytics.trackGoldBeanPermission("allow_suc_t", "所有权限", context);
    }


    /**
     * Stores the reward and the isToast flag as useDialogFlow, then, unless forced or no activity
     * is stored, shows the tips dialog. On the button, doubleReceive true marks the reward pending
     * and either launches the ad dialog (when useDialogFlow is false) or only closes the tips;
     * doubleReceive false clears the pending mark and opens the settings page.
     */
    @Override
    public void onCoinAwarded(int reward, boolean isToast) {
        this.reward = reward;
        this.useDialogFlow = isToast;
        if (activity != null && !forced) {
            permissionHelper.show(activity, reward, useDialogFlow,
                    new PermissionTipsDialog.DialogListener() {
                        @Override
                        public void onOpen(boolean doubleReceive) {
                            SensorsAnalytics.trackGoldBeanPermission("per_dialog_cli_t", "弹窗按钮点击", activity);
                            // The branch reads useDialogFlow when the button is pressed, so a
                            // later onCoinAwarded call can change which path an open dialog takes.
                            if (doubleReceive) {
                                rewardPending = true;
                                if (!useDialogFlow) {
                                    showAdDialog();
                                } else {
                                    dismissTips();
                                }
                            } else {
                                rewardPending = false;
                                openPermissionSettings();
                            }
                        }
                    });
        }
    }


    /**
     * 打开设置页
     */
    private void openPermissionSettings() {
        // The settings page needs the guide SDK to be initialized; otherwise a short toast is
        // shown and nothing opens.
        if (AppContextHolder.getInstance().isInitialized()) {
            AppContextHolder.getInstance().openPermissionPage(activity, REQUEST_CODE);
        } else {
            Toast.makeText(activity, "sdk还未初始化完成", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示广告dialog
     */
    private void showAdDialog() {
        // The award is submitted before the ad dialog is launched, so claiming the coins does not
        // wait for the dialog.
        if (coinAwardHelper != null) {
            coinAwardHelper.submitAwardCoin(activity);
        }
        // The launch config nests as type plus param, where param holds version 2 and the dialog
        // config; if a put throws, the partly built JSON is still launched.
        JSONObject config = new JSONObject();
        try {
            config.put("type", "generalDialog");
            JSONObject dialogConfig = new JSONObject();
            dialogConfig.put("isShowAd", 1);
            dialogConfig.put("flowPosition", "406");
            dialogConfig.put("isShowDoubleBtn", 0);
            dialogConfig.put("isShowMoreBtn", 1);
            dialogConfig.put("moreBtnText", "知道了");
            dialogConfig.put("moreBtnJumpType", -1);
            dialogConfig.put("hasHideHeadImage", true);
            // With org.json, putting a null value removes the key, so this entry is left out of
            // the JSON.
            dialogConfig.put("hasShowTitleImage", null);
            dialogConfig.put("newUser", false);
            // The reward field carries the reward last passed to onCoinAwarded.
            dialogConfig.put("reward", reward);
            JSONObject param = new JSONObject();
            param.put("version", 2);
            param.put("config", dialogConfig);
            config.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LaunchHandler.launch(activity, config.toString());
        // The tips close right after the launch call.
        dismissTips();
    }


    private void loadAd() {
        // The worker for placement "406" is created once and reused on later calls.
        if (adWorker == null) {
            SceneAdRequest request = new SceneAdRequest("406");
            adParams = new AdWorkerParams();
            adWorker = new AdWorker(activity, request, adParams, new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded = true;
                    // A load that finishes before the doubled reward is chosen leaves the ad
                    // unshown here; only adLoaded records it.
                    if (rewardPending) {
                        adWorker.show(activity);
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    adLoaded = false;
                    adRequested = false;
                }

                @Override
                public void onAdShowFailed() {
                    adLoaded = false;
                    adRequested = false;
                }

                @Override
                public void onAdClosed() {
                    dismissTips();
                }

                @Override
                public void onVideoFinish() {
                    dismissTips();
                }

                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdShowed() {

                }

                @Override
                public void onRewardFinish() {
                    // A finished rewarded video submits the award through the helper and then
                    // closes the tips.
                    if (coinAwardHelper != null) {
                        coinAwardHelper.submitAwardCoin(activity);
                    }
                    dismissTips();
                }
            });
        }
        // adRequested blocks a second load until a failure callback clears it.
        if (!adRequested) {
            adRequested = true;
            adWorker.load();
        }
    }

    /**
     * Only hides the tips; onPermissionGranted calls close on the helper instead.
     */
    public void dismissTips() {
        if (permissionHelper != null) {
            permissionHelper.dismiss();
        }
    }


    /**
     * 已开启的toast
     */
    public void showEnableToast(Context context) {
        // useDialogFlow starts true, so before any award arrives the toast still shows; once an
        // award sets it false, neither the toast nor the dismissal happens.
        if (useDialogFlow) {
            Toast.makeText(context, "开启成功", Toast.LENGTH_LONG).show();
            dismissTips();
        }
    }

}
