/*
 * Fills the reward-feed layout from a MaterialDto and switches between a countdown label and a
 * close button as the value passed to updateCountdown changes. The same label and detail texts go
 * to both the top and bottom sections. Tapping close asks the hosting container to close the ad.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.reward_feed;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.MaterialDto;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;

import imageconfig.ImageOptionsProvider;

public class RewardFeedViewImpl extends RewardFeedView implements View.OnClickListener {

	private TextView countdownView;
	private ImageView bannerView;
	private TextView topTitleView;
	private TextView topSubtitleView;
	private TextView topButtonView;
	private TextView bottomTitleView;
	private TextView bottomSubtitleView;
	private ImageView bottomIconView;
	private View closeButton;


	RewardFeedViewImpl(RewardFeedContainer container) {
		super(container);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.scenesdk_zhike_reward_feed_container_1;
	}

	@Override
	protected void initViews() {
		// Each cast assumes the matching view type in scenesdk_zhike_reward_feed_container_1, and
		// the close listener needs close_btn to exist.
		countdownView = (TextView) findView(R.id.countdown_tv);
		bannerView = (ImageView) findView(R.id.banner);
		topTitleView = (TextView) findView(R.id.top_title);
		topSubtitleView = (TextView) findView(R.id.top_subtitle);
		topButtonView = (TextView) findView(R.id.top_btn);
		bottomTitleView = (TextView) findView(R.id.bottom_title);
		bottomSubtitleView = (TextView) findView(R.id.bottom_sub_title);
		bottomIconView = (ImageView) findView(R.id.bottom_icon);
		closeButton = findView(R.id.close_btn);

		closeButton.setOnClickListener(this);

		// Swings from -5 to 5 degrees around the view's centre. Each sweep takes 300 ms and then
		// reverses, forever, so one full wobble lasts 600 ms.
		RotateAnimation rotate = new RotateAnimation(-5, 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(300);
		rotate.setRepeatMode(Animation.REVERSE);
		rotate.setRepeatCount(Animation.INFINITE);
		topButtonView.setAnimation(rotate);
		rotate.start();
	}

	@Override
	public void bindData(MaterialDto dto) {
		// A null dto leaves every view as the layout defines it.
		if (dto == null){
			return;
		}
		ImageLoader.getInstance().displayImage(dto.getImage(), bannerView, ImageOptionsProvider.getDefaultOptions());
		topTitleView.setText(dto.getLabel());
		topSubtitleView.setText(dto.getDetail());
		topButtonView.setText(dto.getButton());
		bottomSubtitleView.setText(dto.getDetail());
		bottomTitleView.setText(dto.getLabel());
		// The banner is always requested. The icon is loaded only when its URL is non-empty, so
		// otherwise bottomIconView keeps what the layout gives it.
		if (!TextUtils.isEmpty(dto.getIcons())){
			ImageLoader.getInstance().displayImage(dto.getIcons(), bottomIconView, ImageOptionsProvider.getDefaultOptions());
		}
	}

	@Override
	public void updateCountdown(int time) {
		// For example, time 5 shows "5s" and hides close. Time 0 or below hides the label and
		// reveals close, so the user can close only once the count ends.
		if (time > 0) {
			ViewUtils.show(countdownView);
			ViewUtils.hide(closeButton);
			countdownView.setText(String.format("%ds", time));
		}else{
			ViewUtils.hide(countdownView);
			ViewUtils.show(closeButton);
		}
	}

	@Override
	public void onClick(View v) {
		// The view identity is checked because this listener is shared, and the container comes
		// from the superclass.
		if (closeButton == v && container != null){
			container.closeAd();
		}
	}
}
