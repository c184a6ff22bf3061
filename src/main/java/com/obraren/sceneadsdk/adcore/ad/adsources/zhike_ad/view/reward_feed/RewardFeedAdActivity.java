/*
 * Hosts a reward-feed ad screen: it reads an ad plan from the launching intent, puts a
 * RewardFeedViewImpl into the root layout, and routes click and show events from NativeAdBinder to
 * the callback held by RewardFeedAdManager. A presenter gets the same plan and drives the view,
 * and it decides whether a back press may leave. Every finish reports onAdClosed to that callback.
 * onDestroy tears down the presenter and clears the callback.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.base.BaseActivity;
import com.obraren.sceneadsdk.utils.StatusBarUtil;

import nativead.AdCallbacks;
import nativead.FeedAdListeners;
import nativead.NativeAdBinder;

public class RewardFeedAdActivity extends BaseActivity implements RewardFeedContainer {

	public static final String EXTRA_DATA = "key_data";

	private RewardFeedPresenter presenter;
	private AdCallbacks.RewardFeedCallback listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatusBarUtil.setTranslate(this);
		setContentView(R.layout.scenesdk_activity_reward_feed_ad);

		ViewGroup container = findViewById(R.id.root);
		// The callback is read once. Both the binder listener and finish use this field, so
		// clearing it in onDestroy silences all of them.
		listener = RewardFeedAdManager.getInstance().getCallback();
		Intent intent = getIntent();
		// Without the ad-plan extra the screen closes at once and reports onAdClosed.
		if (intent == null || intent.getSerializableExtra(EXTRA_DATA) == null){
			finish();
		}else {
			AdPlanDto adPlanDto = (AdPlanDto) intent.getSerializableExtra(EXTRA_DATA);
			RewardFeedView view = new RewardFeedViewImpl(this);
			View contentView = view.getView();
			container.addView(contentView);

			new NativeAdBinder(adPlanDto).bind(contentView, new FeedAdListeners.FeedAdListener() {
				@Override
				public void onAdClicked() {
					if (listener != null){
						listener.onAdClicked();
					}
				}

				@Override
				public void onAdShowed() {
					if (listener != null){
						listener.onAdShowed();
					}
				}
			});

			presenter = new RewardFeedPresenterImpl(view);
			presenter.setAdPlan(adPlanDto);
			presenter.start();

		}
	}

	@Override
	public void onBackPressed() {
		// The presenter is null when the extra was missing, and then back behaves normally.
		// Otherwise a false canClose swallows the press.
		if (presenter != null && !presenter.canClose()){
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null){
			presenter.destroy();
			presenter = null;
		}
		listener = null;
	}

	@Override
	public void finish() {
		super.finish();
		// finish is reached from closeAd and from the missing-extra branch of onCreate, so each of
		// these paths reports the close.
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
		// Returns the window's decor view, the top of the window hierarchy, not the R.id.root
		// container that holds the content.
		return (ViewGroup) getWindow().getDecorView();
	}

	@Override
	public Context getHostContext() {
		return this;
	}
}
