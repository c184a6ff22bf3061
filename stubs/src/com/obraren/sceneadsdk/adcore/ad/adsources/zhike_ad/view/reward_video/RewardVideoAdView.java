// Stand-in for the ad SDK's RewardVideoAdView: no video player here; it shows the material's
// label and a close button that closes the hosting screen.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_video;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed.RewardFeedContainer;

import nativead.VideoAdCallbacks;

public class RewardVideoAdView extends FrameLayout {

    public RewardVideoAdView(Context context) {
        super(context);
    }

    public void bind(AdPlanDto adPlan, VideoAdCallbacks.VideoAdCallback callback) {
        TextView label = new TextView(getContext());
        label.setText(adPlan.getMaterialDto() == null ? "" : adPlan.getMaterialDto().getLabel());
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setOnClickListener(v -> ((RewardFeedContainer) getContext()).closeAd());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void release() {
        removeAllViews();
    }
}
