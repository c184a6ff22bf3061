// Stand-in for the ad SDK's RewardVideoAdManager: opens the reward video screen for an ad plan and
// keeps the caller's callback for it.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_video;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

import nativead.VideoAdCallbacks;

public class RewardVideoAdManager {
    private static final RewardVideoAdManager instance = new RewardVideoAdManager();
    private VideoAdCallbacks.VideoAdCallback callback;

    public static RewardVideoAdManager getInstance() {
        return instance;
    }

    public VideoAdCallbacks.VideoAdCallback getCallback() {
        return callback;
    }

    public void show(Context context, AdPlanDto adPlan, VideoAdCallbacks.VideoAdCallback callback) {
        this.callback = callback;
        context.startActivity(new Intent(context, RewardVideoAdActivity.class)
                .putExtra(RewardVideoAdActivity.EXTRA_DATA, adPlan)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
