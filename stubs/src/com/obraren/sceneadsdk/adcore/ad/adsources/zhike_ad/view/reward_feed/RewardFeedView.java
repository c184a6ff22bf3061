// Stand-in for the ad SDK's RewardFeedView: inflates the subclass's layout in the container's
// context and lets the subclass find its views.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed;

import android.view.LayoutInflater;
import android.view.View;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.MaterialDto;

public abstract class RewardFeedView {
    protected RewardFeedContainer container;
    private final View view;

    public RewardFeedView(RewardFeedContainer container) {
        this.container = container;
        view = LayoutInflater.from(container.getHostContext()).inflate(getLayoutId(), null);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public abstract void bindData(MaterialDto dto);

    /**
     * @param time seconds left before the ad may be closed
     */
    public abstract void updateCountdown(int time);

    protected View findView(int id) {
        return view.findViewById(id);
    }

    public View getView() {
        return view;
    }
}
