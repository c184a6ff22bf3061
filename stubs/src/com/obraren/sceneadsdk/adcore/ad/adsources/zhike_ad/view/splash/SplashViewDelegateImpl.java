// Stand-in for the ad SDK's SplashViewDelegateImpl: a full-size image with a "跳过 N" button in
// its top corner.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.splash;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashViewDelegateImpl implements SplashViewDelegate {
    private final FrameLayout contentView;
    private final ImageView imageView;
    private final TextView skipView;

    public SplashViewDelegateImpl(Context context) {
        contentView = new FrameLayout(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        contentView.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        skipView = new TextView(context);
        contentView.addView(skipView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public View getSkipView() {
        return skipView;
    }

    @Override
    public void updateCountdown(int countdown) {
        skipView.setText("跳过 " + countdown);
    }
}
