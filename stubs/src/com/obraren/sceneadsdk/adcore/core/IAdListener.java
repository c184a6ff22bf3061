// Stand-in for the ad SDK's IAdListener: the callbacks an AdWorker sends to its caller.
package com.obraren.sceneadsdk.adcore.core;

/**
 * 广告回调
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onVideoFinish();

    void onStimulateSuccess();

    void onRewardFinish();
}
