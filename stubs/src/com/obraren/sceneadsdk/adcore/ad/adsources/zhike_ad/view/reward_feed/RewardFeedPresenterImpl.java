// Stand-in for the ad SDK's RewardFeedPresenterImpl: binds the material, then counts the plan's
// skip time down once a second on the main thread.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed;

import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

public class RewardFeedPresenterImpl implements RewardFeedPresenter {
    private final RewardFeedView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdPlanDto adPlan;
    private int countdown;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            countdown--;
            view.updateCountdown(countdown);
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public RewardFeedPresenterImpl(RewardFeedView view) {
        this.view = view;
    }

    @Override
    public void setAdPlan(AdPlanDto adPlan) {
        this.adPlan = adPlan;
    }

    @Override
    public void start() {
        view.bindData(adPlan.getMaterialDto());
        countdown = adPlan.getSkipTime();
        view.updateCountdown(countdown);
        if (countdown > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    public boolean canClose() {
        return countdown <= 0;
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(tick);
    }
}
