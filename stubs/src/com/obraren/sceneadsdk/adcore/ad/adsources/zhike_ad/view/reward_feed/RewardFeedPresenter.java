// Stand-in for the ad SDK's RewardFeedPresenter: shows the plan's material and runs its countdown.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

public interface RewardFeedPresenter {

    void setAdPlan(AdPlanDto adPlan);

    void start();

    /**
     * True once the countdown has run out.
     */
    boolean canClose();

    void destroy();
}
