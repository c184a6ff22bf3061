// Stand-in for the ad SDK's RewardFeedContainer: the screen that hosts an own ad's view.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed;

import android.content.Context;
import android.view.ViewGroup;

public interface RewardFeedContainer {

    void closeAd();

    ViewGroup getRootContainer();

    Context getHostContext();
}
