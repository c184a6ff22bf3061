/*
 * Shows a centered exit-confirmation dialog with a banner ad, text that an A/B switch can replace,
 * and an analytics event for each way it closes. The constructor inflates the layout, binds the
 * views, applies the A/B content and starts the ad load. onCreate later sizes the window. Every
 * button goes through onClose, which records the choice in actionTaken and exitChosen and then
 * calls dismiss. dismiss destroys the ad worker, hands exitChosen to the callback once, and
 * reports an outside close when no button set actionTaken.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.net.bean.ExitDialogConfigBean;
import com.quavafen.stepaward.business.utils.Logger;
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import abtest.AbTestManager;
import app.analytics2.SensorsAnalytics;
import executor.DelayExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exit confirmation dialog. Each button reports one dialog_state. dismiss passes exitChosen to the
 * callback.
 */
public class ExitConfirmDialog extends Dialog {

    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_close)
    ImageView mIvCloseBtn;
    @BindView(R.id.ad_container)
    ViewGroup ad_container;

    private AdWorker adWorker;

    private Context context;
    private DialogCallback callback;
    /**
     * Becomes true only on the cancel (leave) button, and it is the value dismiss passes to the
     * callback.
     */
    private boolean exitChosen;

    /**
     * Set by every handled button before dismiss, so dismiss can tell a button close from a back
     * or outside-touch close.
     */
    private boolean actionTaken = false;

    /**
     * Sent as dialog_type in each report. The A/B branch replaces it with the configured jump
     * title.
     */
    private String dialogType = "普通退出";
    /**
     * Stays null unless the A/B config reaches this assignment. The receive button launches it
     * under the A/B switch.
     */
    private String jumpUrl;

    public ExitConfirmDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;

        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_exit_confirm, null);

        setContentView(contentView);

        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because it writes into the bound views.
        setContentByABConfig();
        loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initWindow();
    }

    private void setContentByABConfig() {
        if (AbTestManager.getInstance().isExitDialogAb()) {
            ExitDialogConfigBean.RetainActivitiesConfigBean retainActivitiesConfigBean = AbTestManager.getInstance().getRetainActivitiesConfig();

            // A failure here, such as a null config bean, is only logged. Steps before the failure
            // keep their effect, and the later ones, including the outside-touch lock and the
            // delayed close button, are skipped.
            try {
                Glide.with(getContext())
                        .load(retainActivitiesConfigBean.getImgUrl())
                        .into(mIvHeadIcon);
                mTvTitle.setText(retainActivitiesConfigBean.getJumpTitle());
                dialogType = retainActivitiesConfigBean.getJumpTitle();
                mTvContent.setText(retainActivitiesConfigBean.getJumpContent());

                jumpUrl = retainActivitiesConfigBean.getJumpUrl();
                setCanceledOnTouchOutside(false);  // 不能点击外部关闭弹窗

                // Makes the close button visible 3 × 1000 = 3000 ms after the constructor runs.
                DelayExecutor.runDelayed(this::showCloseButton, 3 * 1000L);

            } catch (Exception e) {
                Logger.error("ExitDialogAB", "setContentByABConfig error, " + e.toString());
            }

        }
    }

    private void showCloseButton() {
        mIvCloseBtn.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_receive, R.id.btn_close})
    public void onClose(View v) {
        switch (v.getId()) {
            case R.id.btn_receive:
                // With the A/B switch on, the configured jumpUrl is opened through the ad SDK.
                // Otherwise the main page is opened on tab 0.
                if (AbTestManager.getInstance().isExitDialogAb()) {
                    SceneAdSdk.launch(getContext(), jumpUrl);
                } else {
                    ARouter.getInstance()
                            .build("/main/MainPage")
                            .withInt("tabId", 0)
                            .navigation();
                }
                reportQuitEvent("去领取");
                actionTaken = true;
                break;

            case R.id.btn_cancel:
                reportQuitEvent("残忍离开");
                actionTaken = true;
                // Only the leave button marks an exit, so the receive button and the close button
                // both give false to the callback.
                exitChosen = true;
                break;

            case R.id.btn_close:
                reportQuitEvent("点击X");
                actionTaken = true;
                break;
            default:
                break;
        }

        // Called after the flags are set, so the callback sees exitChosen and the outside-close
        // report is skipped.
        dismiss();
    }

    private void loadAd() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(ad_container);

        // Requests ad position "55" with the banner container as the target. The context must be
        // an Activity, or these casts throw ClassCastException.
        adWorker = new AdWorker((Activity) context, new SceneAdRequest("55"), params, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                // dismiss nulls adWorker, so an ad that finishes loading after dismissal is not
                // shown.
                if (adWorker != null) {
                    ad_container.setBackgroundResource(R.drawable.bg_exit_app_dialog_ad);
                    adWorker.show((Activity) context);
                }
            }
        });
        adWorker.load();
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    private void initWindow() {
        Window window = getWindow();
        // A transparent background and a wrap-content size let the layout's own shape show,
        // centered on screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored under the A/B switch, so the user has to press one of the buttons.
        if (AbTestManager.getInstance().isExitDialogAb()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void dismiss() {
        // Back and outside-touch cancels on an Android Dialog also end in dismiss, so the cleanup
        // below runs for those closes too.
        super.dismiss();

        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }

        // The callback is cleared after its one call, so a repeated dismiss does not call it
        // again.
        if (callback != null) {
            callback.onResult(exitChosen);
            callback = null;
        }

        // With no button pressed, meaning a back or outside-touch close, the close is reported as
        // "点击外部关闭".
        if (!actionTaken) {
            reportQuitEvent("点击外部关闭");
        }
    }

    /**
     * Builds a quit_dialog event from the given action and the current dialogType. A JSON error is
     * only printed, and the event is still sent with whatever was already put.
     */
    public void reportQuitEvent(String action) {
        JSONObject params = new JSONObject();
        try {
            params.put("dialog_state", action);
            params.put("dialog_type", dialogType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsAnalytics.track("quit_dialog", params);
    }
}
