// Stand-in for the ad SDK's AdLoadListener: every callback of IAdListener with an empty body,
// so callers override only what they need.
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

public abstract class AdLoadListener implements IAdListener {

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onStimulateSuccess() {
    }

    @Override
    public void onRewardFinish() {
    }
}
