// Stand-in for the ad SDK's SplashViewDelegate: the views of an own-ad splash.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.splash;

import android.view.View;
import android.widget.ImageView;

public interface SplashViewDelegate {

    ImageView getImageView();

    View getContentView();

    View getSkipView();

    void updateCountdown(int countdown);
}
