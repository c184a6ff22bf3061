/*
 * Hosts a reward-video ad screen: it reads an ad plan from the intent and builds a
 * RewardVideoAdView bound to that plan and to the callback from RewardVideoAdManager. It then adds
 * the view to the root layout. Back presses are ignored, so the screen leaves only through finish,
 * for example via closeAd, and each finish reports onAdClosed. onDestroy clears the callback and
 * releases the view.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed.RewardFeedContainer;
import com.obraren.sceneadsdk.base.BaseActivity;
import com.obraren.sceneadsdk.utils.StatusBarUtil;

import nativead.VideoAdCallbacks;

public class RewardVideoAdActivity extends BaseActivity implements RewardFeedContainer {

	public static final String EXTRA_DATA = "key_data";

	private VideoAdCallbacks.VideoAdCallback listener;
	private RewardVideoAdView adView;
	private AdPlanDto adPlan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setTranslate(this);
		setContentView(R.layout.scenesdk_activity_reward_video_ad);

		ViewGroup container = findViewById(R.id.root);
		// The same callback goes to the view's bind and to finish.
		listener = RewardVideoAdManager.getInstance().getCallback();
		Intent intent = getIntent();
		// Without the ad-plan extra the screen closes at once and reports onAdClosed.
		if (intent == null || intent.getSerializableExtra(EXTRA_DATA) == null){
			finish();
		}else {
			adPlan = (AdPlanDto) intent.getSerializableExtra(EXTRA_DATA);

			adView = new RewardVideoAdView(this);
			adView.bind(adPlan, listener);
			container.addView(adView);
		}
	}

	@Override
	public void onBackPressed() {
		// ignore
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		listener = null;
		// adView stays null when the extra was missing, so release is skipped.
		if (adView != null) {
			adView.release();
		}
	}

	@Override
	public void finish() {
		super.finish();
		if (listener != null){
			listener.onAdClosed();
		}
	}

	@Override
	public void closeAd() {
		finish();
	}

	@Override
	public ViewGroup getRootContainer() {
		// Returns the window's decor view rather than the R.id.root container.
		return (ViewGroup) getWindow().getDecorView();
	}

	@Override
	public Context getHostContext() {
		return this;
	}
}
