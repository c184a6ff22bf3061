// Stand-in for the ad SDK's AdWorkerParams: where an AdWorker puts its ad.
package com.obraren.sceneadsdk.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    private ViewGroup bannerContainer;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
