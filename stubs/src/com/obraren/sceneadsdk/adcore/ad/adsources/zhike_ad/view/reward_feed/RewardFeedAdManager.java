// Stand-in for the ad SDK's RewardFeedAdManager: opens the reward feed screen for an ad plan and
// keeps the caller's callback for it.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

import nativead.AdCallbacks;

public class RewardFeedAdManager {
    private static final RewardFeedAdManager instance = new RewardFeedAdManager();
    private AdCallbacks.RewardFeedCallback callback;

    public static RewardFeedAdManager getInstance() {
        return instance;
    }

    public AdCallbacks.RewardFeedCallback getCallback() {
        return callback;
    }

    public void show(Context context, AdPlanDto adPlan, AdCallbacks.RewardFeedCallback callback) {
        this.callback = callback;
        context.startActivity(new Intent(context, RewardFeedAdActivity.class)
                .putExtra(RewardFeedAdActivity.EXTRA_DATA, adPlan)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
