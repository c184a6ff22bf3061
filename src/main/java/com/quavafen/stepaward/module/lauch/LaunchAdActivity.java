package com.quavafen.stepaward.module.lauch;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.splash.SplashView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import splashad.SplashAd;

/**
 * Opened when the app is pulled back to the front: shows the launch ad (the ad SDK's splash; the
 * tree names no launch ad position), then hands the "jumpProtocol" it was started with on to the
 * SDK and closes.
 */
public class LaunchAdActivity extends Activity {

    private String jumpProtocol;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jumpProtocol = getIntent().getStringExtra("jumpProtocol");
        SplashView splashView = new SplashView(this);
        splashView.setSplashAdEventListener(new SplashAd.SplashAdEventListener() {
            @Override
            public void onTimeOver() {
                next();
            }

            @Override
            public void onSkipped() {
                next();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        setContentView(splashView);
    }

    /**
     * Runs once, when the ad is skipped or its time is over.
     */
    private void next() {
        if (isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(jumpProtocol)) {
            SceneAdSdk.launch(this, jumpProtocol);
        }
        finish();
    }
}
