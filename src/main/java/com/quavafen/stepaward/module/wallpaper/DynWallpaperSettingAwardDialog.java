/*
 * Runs a reward dialog as a full activity. showDynWallpaperSettingAwardDialog starts it and passes
 * the coin amount in an intent extra. initView writes that amount into the coin text and starts an
 * endless rotation on the light image. onCreate starts loading an ad into the ad container and
 * shows it once it has loaded, then sends an analytics event. The confirm button closes the
 * dialog, and onDestroy releases the ad worker.
 */
package com.quavafen.stepaward.module.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.Locale;

import app.analytics2.SensorsAnalytics;

public class DynWallpaperSettingAwardDialog extends BaseActivity {

    @BindView(R.id.fl_coin_award_ad_layout)
    FrameLayout mFlAdLayout;

    @BindView(R.id.iv_coin_award_dialog_light)
    ImageView mIvLight;

    @BindView(R.id.tv_coin_award)
    TextView mTvAwardCoin;

    /**
     * Created once in initFlowAdWorker and set back to null in onDestroy, so a load callback that
     * arrives after destruction finds null and does not call show.
     */
    private AdWorker mFlowAdWorker;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dyn_wallpaper_setting_award_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // initFlowAdWorker hands mFlAdLayout to the ad parameters, so it must run only after the
        // layout fields have been bound.
        initFlowAdWorker();

        SensorsAnalytics.trackWallpaperReward("reward_state", "奖励弹窗展示");
    }

    @Override
    protected void initView() {
        // Falls back to 3000 when the extra is absent. Through the static launcher the extra is
        // always set, so an award of 500 shows as "500现金豆".
        int awardCoin = getIntent().getIntExtra("awardCoin", 3000);
        mTvAwardCoin.setText(String.format(Locale.CHINA, "%d现金豆", awardCoin));
        showLightAnim();
    }

    @OnClick(R.id.tv_confirm_btn)
    public void onConfirmClick(View view) {
        finish();
    }

    public static void showDynWallpaperSettingAwardDialog(Context context, int awardCoin) {
        Intent intent = new Intent(context, DynWallpaperSettingAwardDialog.class);
        intent.putExtra("awardCoin", awardCoin);
        // A Context that is not an Activity, such as a service or application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity, so the launcher works from either kind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showLightAnim() {
        // Pivots at 0.5 of the view's own width and height rotate the image about its center, one
        // full turn every 3000 ms. It restarts at 0 degrees each cycle and never stops.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        mIvLight.startAnimation(rotateAnimation);
    }

    private void initFlowAdWorker() {

        // Makes repeat calls no-ops, so only one worker is ever created and loaded.
        if (mFlowAdWorker != null) {
            return;
        }

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(mFlAdLayout);

        // show is not called here; it waits for onAdLoaded, which fires only after load() below
        // has been called.
        mFlowAdWorker = new AdWorker(this, new SceneAdRequest("653"), adWorkerParams, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                if (mFlowAdWorker != null) {
                    mFlowAdWorker.show(mActivity);
                }
            }

            @Override
            public void onAdClicked() {
            }
        });
        mFlowAdWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destroy the field is cleared, so a late onAdLoaded skips show.
        if (mFlowAdWorker != null) {
            mFlowAdWorker.destroy();
            mFlowAdWorker = null;
        }
    }

}
