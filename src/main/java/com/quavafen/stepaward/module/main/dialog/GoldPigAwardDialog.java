/*
 * Shows a centered reward dialog with a banner ad, two text buttons and an analytics event for how
 * it closes. The constructor inflates the layout, binds the views and starts the ad load, and
 * onCreate then makes the window transparent and wrap-sized. Both buttons go through onClose,
 * which reports the choice, sets actionTaken and calls dismiss. The claim button also calls the
 * callback's onClaim first. dismiss destroys the ad worker, calls onResult(false) once on the
 * callback, and reports a give-up when no button was pressed.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import app.analytics2.SensorsAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 金猪
 */
public class GoldPigAwardDialog extends Dialog {

    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;

    private AdWorker adWorker;

    private Context context;
    private DialogCallback callback;

    /**
     * Set by either button before dismiss, so dismiss does not send a second give-up event.
     */
    private boolean actionTaken = false;

    public GoldPigAwardDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;

        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initWindow();
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_gold_pig_dialog, null);

        setContentView(contentView);
        ButterKnife.bind(this);

        loadAd();
    }

    private void loadAd() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(mFlAdContainer);

        // Requests ad position "55" into mFlAdContainer. The context must be an Activity, or these
        // casts throw ClassCastException.
        adWorker = new AdWorker((Activity) context, new SceneAdRequest("55"), params, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                adWorker.show((Activity) context);
            }
        });
        adWorker.load();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @OnClick({R.id.tv_gold_pig_reward_btn, R.id.tv_gold_pig_cancel_btn})
    public void onClose(View v) {
        switch (v.getId()) {
            case R.id.tv_gold_pig_reward_btn:
                // onClaim runs before dismiss, so on the claim button the callback gets onClaim
                // and then onResult(false).
                DialogCallback callback = this.callback;
                if (callback != null) {
                    callback.onClaim();
                }

                reportQuitEvent("立即领取");
                actionTaken = true;
                break;

            case R.id.tv_gold_pig_cancel_btn:
                // A cancel-button press and a close without any button both report "放弃领取". Only
                // the button sets actionTaken, which keeps the event from being sent twice.
                reportQuitEvent("放弃领取");
                actionTaken = true;
                break;

            default:
                break;
        }

        dismiss();
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }

        // onResult always receives false here, whether or not the user claimed. The callback is
        // then cleared so it runs only once.
        if (callback != null) {
            callback.onResult(false);
            callback = null;
        }

        if (!actionTaken) {
            reportQuitEvent("放弃领取");
        }
    }

    /**
     * Static, so it needs no dialog instance, and dialog_type is the same fixed value in every
     * event.
     */
    public static void reportQuitEvent(String action) {
        JSONObject params = new JSONObject();
        try {
            params.put("dialog_state", action);
            params.put("dialog_type", "金猪退出");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsAnalytics.track("quit_dialog", params);
    }
}
