/*
 * Shows a full-screen splash ad whose layout, image and skip button come from the delegate, with
 * the delegate's content view filling this frame. Callers set the plan and listener before the
 * view is attached. On attach the material image loads, click and show tracking is bound, and a
 * one-second countdown starts. Skip clicks, countdown expiry and detachment are each forwarded to
 * the listener, and detaching also cancels the pending tick.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

import imageconfig.ImageOptionsProvider;
import splashad.AdInteractionHandler;
import splashad.BaseAdInteraction;
import splashad.SplashAd;

public class SplashView extends FrameLayout {
    /**
     * Used when the plan gives no positive skip time, so a zero or negative value still yields a
     * three-second countdown.
     */
    private static final int DEFAULT_SKIP_TIME = 3;

    private AdPlanDto adPlan;
    private int skipTime;
    private SplashAd.SplashAdEventListener listener;
    /**
     * Seconds left as shown by the delegate; reset by startCountdown and lowered by countdownTask.
     */
    private int countdown;
    // Ticks once per second; reports time over when the countdown runs out
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            // Starting from 3, the ticks show 2, 1 and 0; the fourth tick reaches -1, is clamped
            // to 0 and calls onTimeOver without reposting, about four seconds after the start.
            if (countdown < 0) {
                countdown = 0;
                if (listener != null) {
                    listener.onTimeOver();
                }
            } else {
                postDelayed(this, 1000);
            }
            // Runs after the clamp, so the delegate is never given a negative value.
            refreshCountdown();
        }
    };

    private SplashViewDelegate delegate;
    private ImageView imageView;

    public SplashView(@NonNull Context context) {
        this(context, null);
    }

    public SplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        delegate = new SplashViewDelegateImpl(getContext());
        imageView = delegate.getImageView();

        addView(delegate.getContentView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        View skipView = delegate.getSkipView();
        // If the delegate has no skip view, no skip callback is wired.
        if (skipView != null) {
            skipView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSkipped();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 开始加载开屏
        if (adPlan != null && adPlan.getMaterialDto() != null) {
            if (imageView != null) {
                ImageLoader.getInstance().displayImage(adPlan.getMaterialDto().getImage(), imageView, ImageOptionsProvider.getDefaultOptions());
            }

            new AdInteractionHandler(adPlan).bind(this,
                    new BaseAdInteraction.Callback() {
                        @Override
                        public void onAdClicked() {
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShowed() {
                            if (listener != null) {
                                listener.onAdShowed();
                            }
                        }
                    });
        }

        startCountdown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the pending tick stops onTimeOver after removal; onAdClosed fires on every
        // detach, including after a skip or time over.
        removeCallbacks(countdownTask);
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    private void refreshCountdown() {
        if (delegate != null) {
            delegate.updateCountdown(countdown);
        }
    }

    private void startCountdown() {
        // Clears any earlier tick so a second attach does not run two countdowns at once.
        removeCallbacks(countdownTask);
        countdown = skipTime > 0 ? skipTime : DEFAULT_SKIP_TIME;
        postDelayed(countdownTask, 1000);
        refreshCountdown();
    }

    public void setSplashAdEventListener(SplashAd.SplashAdEventListener listener) {
        this.listener = listener;
    }

    public void setData(AdPlanDto adPlan) {
        this.adPlan = adPlan;
        // A null plan keeps the previous skip time.
        if (adPlan != null) {
            this.skipTime = adPlan.getSkipTime();
        }
    }
}
