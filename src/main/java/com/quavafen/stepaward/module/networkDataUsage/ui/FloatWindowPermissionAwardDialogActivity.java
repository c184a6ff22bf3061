/*
 * Reward dialog that receives coin and multiple through ARouter. It shows the coin count in a
 * ticker with a rotating light behind it and loads a banner ad into the ad container. When
 * multiple is above 1 it also loads a video ad, and once that ad has loaded, the double and
 * give-up buttons replace the collect button. Closing the video, or tapping double when there is
 * no video worker or it was already watched, asks the server for the doubled award; on success the
 * dialog shows coin times multiple. The back key is swallowed, so the dialog closes only through
 * its buttons.
 */
package com.quavafen.stepaward.module.networkDataUsage.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.module.networkDataUsage.model.bean.RespPermissionAward;
import com.test.rommatch.util.PermissionToastUtil;
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

import permissionaward.CoinRewardRequest;

/**
 * The guide activity opens this dialog by this path and passes the coin and multiple extras.
 */
@Route(path = "/permission/floatWindow/CoinAwardDialog")
public class FloatWindowPermissionAwardDialogActivity extends BaseActivity {

    @Autowired
    int coin;
    /**
     * Values of 1 or less skip the video ad entirely; tapping double then calls the server
     * directly.
     */
    @Autowired
    int multiple;

    @BindView(R.id.fl_coin_award_ad_layout)
    FrameLayout mFlAdLayout;

    @BindView(R.id.iv_coin_award_dialog_light)
    ImageView mIvLight;

    @BindView(R.id.tv_coin_award_dialog_title)
    TickerView mTvCoinTitleReward;

    @BindView(R.id.tv_coin_award_dialog_title_left)
    TextView mTvCoinTitleLeft;

    @BindView(R.id.tv_coin_award_dialog_title_right)
    TextView mTvCoinTitleRight;

    @BindView(R.id.tv_coin_award_dialog_get_coin_btn)
    TextView mTvButton;
    @BindView(R.id.tv_double_btn)
    TextView mTvDouble;

    /**
     * Set when the video ad closes; after that, the double button retries the server call without
     * showing the video again.
     */
    private boolean isWatchedVideo;

    /**
     * The banner worker, created at most once by initFlowAdWorker.
     */
    private AdWorker mFlowAdWorker;
    /**
     * The video worker; it stays null unless multiple is above 1.
     */
    private AdWorker mVideoAdWorker;

    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 先取参数：super.onCreate 里的 initView 就要用 coin 和 multiple
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_float_window_permission_show_award;
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @Override
    protected void initView() {
        mTvCoinTitleReward.setText(coin + "");

        initFlowAdWorker();

        // The video ad loads only when the award can actually be multiplied.
        if (multiple > 1) {
            initVideoAd();
        }

        //光效旋转动画
        mIvLight.postDelayed(() -> {
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0,
                    360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );

            // One full turn every 4000 ms, restarting from 0 degrees forever and pivoting on the
            // image's centre; the animation starts 300 ms after initView, and onDestroy clears it.
            rotateAnimation.setDuration(4 * 1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);

            mIvLight.startAnimation(rotateAnimation);
        }, 300);
    }

    private void initVideoAd() {
        // Only a loaded video swaps the collect button for double and give-up; if loading fails,
        // these buttons stay as they are.
        mVideoAdWorker = new AdWorker(this, new SceneAdRequest("1202"), null, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                tvGiveUp.setVisibility(View.VISIBLE);
                mTvDouble.setVisibility(View.VISIBLE);
                mTvButton.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                // Any close of the video counts as watched and claims the doubled award at once.
                isWatchedVideo = true;
                receiveDoubleAward();
            }
        });

        mVideoAdWorker.load();

    }

    /**
     * On success it shows coin times multiple (for example, 50 and 2 show 100) and brings back the
     * collect button; the response body is not read. On failure it only shows a toast, so the user
     * can tap double again.
     */
    private void receiveDoubleAward() {
        CoinRewardRequest reward = new CoinRewardRequest(getApplicationContext());
        reward.receiveDoubleAward(new NetworkResultHelper<RespPermissionAward>() {
            @Override
            public void onSuccess(RespPermissionAward award) {
                tvTitle.setText("翻倍成功");
                mTvCoinTitleReward.setText(coin * multiple + "");
                tvGiveUp.setVisibility(View.GONE);
                mTvDouble.setVisibility(View.GONE);
                mTvButton.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFail(CommonServerError error) {
                PermissionToastUtil.showToast("领取奖励失败，请稍后再试");
            }
        });
    }

    private void initFlowAdWorker() {
        // Prevents a second banner request if initView runs again.
        if (mFlowAdWorker != null) {
            return;
        }

        AdWorkerParams params = new AdWorkerParams();
        // The banner is rendered into the dialog's ad container.
        params.setBannerContainer(mFlAdLayout);

        mFlowAdWorker = new AdWorker(this, new SceneAdRequest("17"), params, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it has loaded, with no further user action.
                if (mFlowAdWorker != null) {
                    mFlowAdWorker.show(mActivity);
                }
            }

            @Override
            public void onAdClicked() {

            }
        });
        mFlowAdWorker.load();
    }

    @OnClick({R.id.iv_coin_award_dialog_close, R.id.tv_coin_award_dialog_get_coin_btn, R.id.tv_double_btn, R.id.tv_give_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_coin_award_dialog_close:
            case R.id.tv_coin_award_dialog_get_coin_btn:
                // Every exit sets RESULT_OK, so a caller cannot tell collecting from giving up by
                // the result code.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_give_up:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_double_btn:
                // With no video worker, or after the video was watched, double goes straight to
                // the server; otherwise the video is shown first, and its close triggers the
                // claim.
                if (mVideoAdWorker == null || isWatchedVideo) {
                    receiveDoubleAward();
                } else {
                    mVideoAdWorker.show(mActivity);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys both ad workers and stops the light animation after the base teardown.
        super.onDestroy();

        if (mVideoAdWorker != null) {
            mVideoAdWorker.destroy();
        }

        if (mFlowAdWorker != null) {
            mFlowAdWorker.destroy();
        }

        mIvLight.clearAnimation();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键关闭弹窗
    }
}
