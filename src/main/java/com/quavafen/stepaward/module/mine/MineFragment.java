/*
 * Builds the "mine" page: the coin balance and its cash estimate, the withdraw amount tiles, a
 * guide-to-withdraw card with a countdown, activity entrances, a withdraw-failure marquee, a
 * banner ad and an interstitial ad. Each resume or switch to visible asks MinePresenter for user
 * info and withdraw config. The presenter answers through the MineView callbacks, which redraw the
 * views and keep the latest UserInfo and WithdrawConfig in fields for later click handling. The
 * guide card reports its state on the EventBus as WithdrawStateEvent and runs a one-second Timer
 * while a countdown is pending. EventBus registration in firstInit is undone in onDestroy.
 */
package com.quavafen.stepaward.module.mine;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.TaskEvent;
import com.quavafen.stepaward.business.event.WithdrawStateEvent;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.bean.account.JbbWithdrawAbInfo;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.quavafen.stepaward.base.view.dialog.CommonDialogBuilder;
import com.quavafen.stepaward.base.view.dialog.DialogButtonListener;
import com.quavafen.stepaward.module.appQuit.AppQuitHelper;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignInBean;
import com.quavafen.stepaward.module.dialog.withdraw.WithdrawExceedDialog;
import com.quavafen.stepaward.module.invite.InviteCodeDialog;
import com.quavafen.stepaward.module.mine.view.ActivityEntranceConfigView;
import com.quavafen.stepaward.module.mine.view.MarqueeTextView;
import com.quavafen.stepaward.module.mine.view.MineView;
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.support.functions.jindou_pendant.view.JindouFloatView;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import util.StatusBarUtil;
import util.ToastUtil;

import account.AccountDataManager;

import app.analytics2.SensorsAnalytics;

import app.bridge.WebViewLauncher;

import cache.InterstitialCacheModel;

import app.coin.dialog.CoinChangeDialog;

import app.config.WebUrls;

import app.dialog.withdraw.WithdrawComplaintDialog;

import app.mine.presenter.MinePresenter;

import app.webbridge.WebMessageHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter results arrive through the MineView callbacks. Views are injected with ButterKnife,
 * and the click handlers below read the stored userInfo and mWithdrawConfig.
 */
public class MineFragment extends BaseSimpleFragment<MinePresenter> implements MineView {

    @BindView(R.id.bar_status_bar)
    View mStatusBar;

    @BindView(R.id.tv_new_user_sign_tips)
    TextView tvNewUserSignTips;

    @BindView(R.id.tv_coin)
    TickerView tvCoin;

    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;

    @BindView(R.id.tv_transfer_money)
    TextView tvTransferMoney;

    @BindView(R.id.tv_enter_invite_code)
    TextView tvEnterInviteCode;

    @BindView(R.id.progress_guide_withdraw)
    ProgressBar progressBarGuideWithdraw;

    @BindView(R.id.rl_new_user_withdraw_tips)
    RelativeLayout rlNewUserWithdrawTips;

    @BindView(R.id.tv_go_sign)
    TextView tvGoSign;

    @BindView(R.id.ll_withdraw_content)
    LinearLayout llWithdrawContent;

    @BindView(R.id.ll_guide_withdraw_btn)
    LinearLayout llGuideWithdrawBtn;

    @BindView(R.id.tv_guide_withdraw_btn_count_down)
    TextView tvGuideWithdrawBtnCountDown;

    @BindView(R.id.tv_guide_withdraw_progress_content)
    TextView tvGuideWithdrawProgressContent;

    @BindView(R.id.tv_guide_withdraw_title)
    TextView tvGuideWithdrawTitle;

    @BindView(R.id.tv_guide_withdraw_content)
    TextView tvGuideWithdrawContent;

    @BindView(R.id.tv_guide_withdraw_content_group)
    TextView tvGuideWithdrawContentGroup;

    @BindView(R.id.ll_progress_guide_withdraw)
    LinearLayout llProgressGuideWithdraw;

    @BindView(R.id.tv_guide_withdraw_title_group)
    TextView tvGuideWithdrawTitleGroup;

    @BindView(R.id.tv_guide_withdraw_btn_content)
    TextView tvGuideWithdrawBtnContent;

    @BindView(R.id.activity_entrance_config)
    ActivityEntranceConfigView activityEntranceConfigView;

    @BindView(R.id.ll_red_package_box)
    LinearLayout llRedPackageBox;

    @BindView(R.id.iv_red_package)
    ImageView ivRedPackage;

    @BindView(R.id.iv_gold_pig_award)
    ImageView ivGoldPigAward;

    @BindView(R.id.rl_guide_withdraw)
    RelativeLayout rlGuideWithdraw;

    @BindView(R.id.ll_withdraw_complaint)
    LinearLayout llWithdrawComplaint;

    @BindView(R.id.tv_marquee)
    MarqueeTextView tvMarquee;

    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;

    @BindView(R.id.fl_jindou)
    JindouFloatView jindouFloatView;

    private WithdrawConfig mWithdrawConfig;

    private static final long BASE_TIME = 57600000; // 倒计时基准时间 16h

    private Timer mWithdrawTimer;

    private long mCountDownMillis; // 提现倒计时（毫秒，含基准时间）

    private UserInfo userInfo;

    /**
     * Banner ad worker, recreated by each loadAd call; its views go into flAdContainer.
     */
    private AdWorker mAdWorker;
    /**
     * Holds the last interstitial worker so it can be destroyed when a new one replaces it or the
     * fragment is destroyed.
     */
    private AdWorker mInterstitialAdWorker;
    private AdWorkerParams params;
    /**
     * Gates the visible-hint path so data and ads are only requested after the layout has been
     * asked for.
     */
    boolean isViewCreated = false;

    /**
     * Balance last shown to the user; a new balance above it counts as a gain and triggers the
     * coin change dialog.
     */
    private int oldCoin = 0;

    /**
     * Experiment groups from JbbWithdrawAbInfo.getGroup(); an empty group is handled like group a.
     */
    public static final String GROUP_A = "a";
    public static final String GROUP_B = "b";
    public static final String GROUP_C = "c";

    public static boolean isShowGoldPigDialog;

    @BindView(R.id.mm_view)
    RelativeLayout mm_view;

    /**
     * Created lazily on the first visible pass and reused afterwards.
     */
    private InterstitialCacheModel mCacheModel;

    @Override
    protected int getContentViewId() {
        // The flag is set here, when the layout id is requested, so setUserVisibleHint can tell
        // whether views exist yet.
        isViewCreated = true;
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(getContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the balance and the withdraw options are refreshed
        // whenever the page comes back.
        requestData();
        onResumeView();
    }

    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Becoming visible before the view exists falls to the else branch and only pauses the
        // marquee. onStopView null-checks the view, so that is harmless.
        if (isVisibleToUser && isViewCreated) {
            requestData();
            loadAd();
            onResumeView();
            handleMyViewInterstitial();
        } else {
            // Pauses the marquee both when the page is hidden and when it is not created yet.
            onStopView();
        }
    }

    /** 处理我的主页插屏 */
    private void handleMyViewInterstitial(){
        if (mCacheModel == null) {
            mCacheModel = new InterstitialCacheModel(getContext());
        }
        boolean interstitialEnabled = mCacheModel.isInterstitialEnabled();
        Log.i("KRTAG", "handleMyViewInterstitial: AB = " + interstitialEnabled);
        if (interstitialEnabled){
            // A stored count of zero or less means the ad is loaded and shown unconditionally on
            // this pass.
            int showCount = mCacheModel.getShowCount();
            if (showCount <= 0) {
                Log.i("KRTAG", "handleMyViewInterstitial: 第一次必弹");
                AdWorkerParams params = new AdWorkerParams();
                params.setBannerContainer(mm_view);
                SceneAdRequest req = new SceneAdRequest("1042");
                AdWorker adWorker = new AdWorker(getActivity(), req, params);
                // Only one interstitial worker is kept, so the previous one is destroyed before it
                // is replaced.
                if (mInterstitialAdWorker != null) mInterstitialAdWorker.destroy();
                mInterstitialAdWorker = adWorker;
                adWorker.load();
                // The ad is shown as soon as it loads. Nothing is shown if loading fails.
                adWorker.setAdLoadListener(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        if (adWorker != null) {
                            adWorker.show(getActivity());
                        }
                    }
                });
            } else {
                int showTime = mCacheModel.getShowCount();
                int intervalCount = mCacheModel.getIntervalCount();
                // A zero interval returns before recordShow, so the count does not advance and the
                // modulo below never divides by zero.
                if (intervalCount == 0) return;
                Log.i("KRTAG", "handleMyViewInterstitial: 显示次数 = " + showTime + "间隔次数 = " + intervalCount);
                // The ad appears on passes where the count is a multiple of the interval, e.g.
                // interval 3 shows at counts 3 and 6 and skips 4 and 5.
                if (showTime % intervalCount == 0) {
                    // 当前展示的次数和间隔次数能够整除
                    if (showTime > 0) {
                        AdWorkerParams params = new AdWorkerParams();
                        params.setBannerContainer(mm_view);
                        SceneAdRequest req = new SceneAdRequest("1042");
                        AdWorker adWorker = new AdWorker(getActivity(), req, params);
                        if (mInterstitialAdWorker != null) mInterstitialAdWorker.destroy();
                        mInterstitialAdWorker = adWorker;
                        adWorker.load();
                        adWorker.setAdLoadListener(new AdLoadListener() {
                            @Override
                            public void onAdLoaded() {
                                if (adWorker != null) {
                                    adWorker.show(getActivity());
                                }
                            }
                        });
                    }
                }
            }
        }
        // Reached on every pass with the feature disabled or with a nonzero interval, whether or
        // not an ad was shown.
        mCacheModel.recordShow();
    }

    private void onResumeView() {
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.resumeScroll();
        }
    }

    private void onStopView() {
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.pauseScroll();
        }
    }

    private void requestData() {
        // The two loads are independent; their results come back separately through updateUserInfo
        // and updateWithdrawConfig.
        mPresenter.loadUserInfo();
        mPresenter.loadWithdrawConfig();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        ToastUtil.show(getContext(), "网络出错，请稍后再试");
    }

    private boolean isFirstLoadData = true;

    @Override
    public void updateUserInfo(UserInfo userInfo) {

        // tvCoin serves as the check that views are bound. A null result leaves every view as it
        // was.
        if (tvCoin == null || userInfo == null) {
            return;
        }
        tvEnterInviteCode.setVisibility(userInfo.isShowInvitedCodeButton() ? View.VISIBLE : View.GONE);
        // The first load sets the baseline balance and text, including when the fragment is not
        // visible, so it never counts as a gain.
        if (isFirstLoadData) {
            oldCoin = userInfo.getCoin();
            isFirstLoadData = false;
            tvCoin.setText(userInfo.getCoin() + "");
        }
        // While hidden after the first load, neither the text nor oldCoin changes, so gains made
        // meanwhile add up and appear in one dialog on the next visible load. For example, a
        // baseline of 500 and a new balance of 800 show a gain of 300.
        if (isVisibleToUser && userInfo.getCoin() > oldCoin) {
            new CoinChangeDialog(getContext(),
                    (userInfo.getCoin() - oldCoin) + "", tvCoin,
                    () -> {
                        if (tvCoin != null) {
                            tvCoin.setText(userInfo.getCoin() + "");
                        }

                    }).show();
            // The baseline moves right away, so a repeat load with the same balance does not show
            // the dialog again.
            oldCoin = userInfo.getCoin();
        } else if (isVisibleToUser) {
            // Covers an unchanged or lower balance: the text and the baseline simply follow the
            // server value.
            tvCoin.setText(userInfo.getCoin() + "");
            oldCoin = userInfo.getCoin();
        }

        this.userInfo = userInfo;
        // 10000 coins make one yuan, e.g. 12345 coins give 1.2345, which prints as "约1.23元".
        // String.format uses the default locale.
        float yuan = userInfo.getCoin() * 1.0f / 10000;
        tvTransferMoney.setText("约" + String.format("%.2f", yuan) + "元");

        // 红包活动入口
        if (userInfo.getMyViewConfigList() != null) {
            // A non-null list, even an empty one, makes the red package box visible.
            llRedPackageBox.setVisibility(View.VISIBLE);
            activityEntranceConfigView.setData(userInfo.getMyViewConfigList());
        } else {
            llRedPackageBox.setVisibility(View.GONE);
        }
        // Hidden first so that a cleared failure message also hides the complaint entry.
        llWithdrawComplaint.setVisibility(View.GONE);
        String withdrawFailureContent = userInfo.getWithdrawFailureContent();
        if (!TextUtils.isEmpty(withdrawFailureContent)) {
            llWithdrawComplaint.setVisibility(View.VISIBLE);
            tvMarquee.setText(withdrawFailureContent);
            // The marquee scrolls only while there is failure text; otherwise scrolling is paused.
            tvMarquee.resumeScroll();
        } else {
            tvMarquee.pauseScroll();
        }
    }

    @Override
    public void updateWithdrawConfig(WithdrawConfig config) {
        runInUIThread(() -> {
            // The config is stored before the null check, so the guide-button click handler always
            // sees the most recent result, even a null one.
            mWithdrawConfig = config;
            if (config == null || llWithdrawContent == null) {
                return;
            }
            initJbbWithdrawAb(config);
            initWithdrawLayout(config);
        });
    }

    @Override
    public void commonNetworkFail(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void withdrawExceedLimit(float money, int surplusMoney, int limitMoney) {
        String title, subTitle;
        // If something is left of today's limit, it is less than the amount asked for. Otherwise
        // the daily allowance is used up.
        if (surplusMoney > 0) {
            title = "剩余提现额度不满" + money + "元";
            subTitle = "如需提现，请选择其他额度";
        } else {
            title = "今日提现额度已使用完";
            subTitle = "如需提现，请明日再来";
        }
        // The dialog receives what is left of the limit, e.g. 2 of a limit of 10.
        new WithdrawExceedDialog(getContext(), title, subTitle, surplusMoney, limitMoney, "我知道了", null).show();
    }

    @Override
    public void withdrawFail(String title, String subTitle) {
        new WithdrawComplaintDialog.Builder(getContext())
                .setTitle(title).setMessage(subTitle).build().show();
    }

    @Override
    public void showFloatJinDouView() {
         jindouFloatView.startListener(new SceneAdPath());
    }

    /**
     * 初始化提现布局
     */
    private void initWithdrawLayout(WithdrawConfig config) {
        final List<WithdrawConfig.WithdrawListBean> withdrawList = config.getWithdrawList();
        if (withdrawList == null || withdrawList.size() == 0) {
            return;
        }
        if (llWithdrawContent == null || rlNewUserWithdrawTips == null) {
            return;
        }
        // Tiles are rebuilt from scratch on each config load, which also clears any earlier
        // selection.
        llWithdrawContent.removeAllViews();
        for (int i = 0; i < withdrawList.size(); i++) {
            WithdrawConfig.WithdrawListBean bean = withdrawList.get(i);
            final int position = i;
            View withdrawLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw_money, llWithdrawContent, false);
            if (i == 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) withdrawLayout.getLayoutParams();
                // The first tile loses its margins so the row starts flush with the container.
                layoutParams.setMargins(0, 0, 0, 0);
            }
            ImageView ivSubscript = withdrawLayout.findViewById(R.id.iv_subscript);// 角标图片
            ivSubscript.setVisibility(bean.isShow() ? View.VISIBLE : View.INVISIBLE);
            // Each tile is bound to its own bean and position, and reads userInfo at click time,
            // so it uses the latest loaded balance.
            withdrawLayout.setOnClickListener(view -> {
                // 签到不足2天时展示新人提现提示
                if (bean.isShow() && userInfo != null && userInfo.getSignCount() < 2) {
                    // 未选中时才显示提示
                    if (!view.isSelected()) {
                        rlNewUserWithdrawTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNewUserWithdrawTips.setVisibility(View.GONE);
                }
                // Single selection: every tile is cleared before the tapped one is marked.
                for (int j = 0; j < llWithdrawContent.getChildCount(); j++) {
                    llWithdrawContent.getChildAt(j).setSelected(false);
                }
                view.setSelected(true);

                if (userInfo != null) {
                    // Flagged tiles stay blocked until the user has signed in at least twice. The
                    // tip above is the only feedback.
                    if (bean.isShow() && userInfo.getSignCount() < 2) return;
                    // The balance must cover the tile's coin price, e.g. 3000 coins can take a
                    // 3000-coin tile but not a 5000-coin tile. The web page gets the tile's money
                    // value as a query parameter.
                    if (userInfo.getCoin() >= withdrawList.get(position).getCoin()) {
                        WebViewLauncher.launchWebViewWithTitle(getContext(),
                                "huyi_frontend_service/common?funid=73&appid=1&money=" + bean.getMoney(),
                                true, "提现");
                    } else {
                        balanceNotEnough("余额不足", "去首页赚取更多金豆");
                    }
                } else {
                    ToastUtil.show(getContext(), "获取数据失败，请稍后重试");
                }
            });
            TextView tvWithdrawMoney = withdrawLayout.findViewById(R.id.tv_withdraw_money);
            tvWithdrawMoney.setText("" + bean.getMoney());
            TextView tvPaidCoin = withdrawLayout.findViewById(R.id.tv_paid_coin);
            tvPaidCoin.setText(bean.getCoin() + "现金豆");
            llWithdrawContent.addView(withdrawLayout);
        }
    }

    /**
     * 初始化引导提现区域
     */
    private void initJbbWithdrawAb(WithdrawConfig config) {

        if (rlGuideWithdraw == null) {
            return;
        }
        // Passing null is also how the countdown hides the card when it ends. State 2 goes out on
        // the EventBus each time this happens.
        if (config == null || config.getJbbWithdrawAb() == null) {
            rlGuideWithdraw.setVisibility(View.GONE);
            EventBus.getDefault().post(new WithdrawStateEvent(2));
            return;
        } else {
            rlGuideWithdraw.setVisibility(View.VISIBLE);
        }

        if (tvGuideWithdrawBtnCountDown == null ||
                tvGuideWithdrawTitle == null ||
                tvGuideWithdrawContent == null ||
                tvGuideWithdrawProgressContent == null ||
                llProgressGuideWithdraw == null ||
                tvGuideWithdrawTitleGroup == null ||
                tvGuideWithdrawContentGroup == null) {
            return;
        }

        // All guide sub-views are hidden first, and the button undimmed, so each group shows only
        // its own views when the config is refreshed.
        llGuideWithdrawBtn.setAlpha(1f);
        tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
        tvGuideWithdrawTitle.setVisibility(View.GONE);
        tvGuideWithdrawContent.setVisibility(View.GONE);
        tvGuideWithdrawProgressContent.setVisibility(View.GONE);
        llProgressGuideWithdraw.setVisibility(View.GONE);
        tvGuideWithdrawTitleGroup.setVisibility(View.GONE);
        tvGuideWithdrawContentGroup.setVisibility(View.GONE);

        JbbWithdrawAbInfo jbbWithdrawAb = config.getJbbWithdrawAb();

        // Negative num and money from the config stay at 0, so the text and progress never go
        // below zero.
        float num = 0;
        int total = jbbWithdrawAb.getTotal();
        float money = 0;
        if (jbbWithdrawAb.getNum() > 0) {
            num = jbbWithdrawAb.getNum();
        }
        if (jbbWithdrawAb.getMoney() > 0) {
            money = jbbWithdrawAb.getMoney();
        }
        // num is a float, so the division keeps its fraction, e.g. 300 of 1000 gives 30.
        int progress = (int) ((num / total) * 100);

        String group = jbbWithdrawAb.getGroup();
        // Group a, or no group, shows the earned/target text and a progress bar. Earned values
        // above the target are capped at the target in the text and in GuideRewardUtils.
        if (GROUP_A.equals(group) || TextUtils.isEmpty(group)) {
            tvGuideWithdrawTitle.setVisibility(View.VISIBLE);
            tvGuideWithdrawContent.setVisibility(View.VISIBLE);
            llProgressGuideWithdraw.setVisibility(View.VISIBLE);
            tvGuideWithdrawProgressContent.setVisibility(View.VISIBLE);
            GuideRewardUtils.setProgress((int) (num > total ? total : num));
            tvGuideWithdrawContent.setText(String.format("赚%d金豆可以提现%.2f元",
                    total, money));
            tvGuideWithdrawProgressContent.setText(String.format("(已赚%d/%d)",(int) (num > total ? total : num), total));
            // Raw progress goes through handleGuideProgress, e.g. 3 becomes 7 and 120 becomes 100.
            progressBarGuideWithdraw.setProgress(handleGuideProgress(progress));
        }

        if (GROUP_B.equals(group)) {
            tvGuideWithdrawTitleGroup.setVisibility(View.VISIBLE);
            tvGuideWithdrawContentGroup.setVisibility(View.VISIBLE);
            // Groups b and c show the server content when there is any. Otherwise they fall back
            // to a formatted message with the money amount.
            tvGuideWithdrawContentGroup.setText(TextUtils.isEmpty(jbbWithdrawAb.getContent()) ?
                    String.format("10分钟后可提现%.2f元", money) : jbbWithdrawAb.getContent());
        }

        if (GROUP_C.equals(group)) {
            tvGuideWithdrawTitleGroup.setVisibility(View.VISIBLE);
            tvGuideWithdrawContentGroup.setVisibility(View.VISIBLE);
            tvGuideWithdrawContentGroup.setText(TextUtils.isEmpty(jbbWithdrawAb.getContent()) ?
                    String.format("明天可提现%.2f元", money) : jbbWithdrawAb.getContent());
        }
        tvGuideWithdrawBtnContent.setText(jbbWithdrawAb.getButtonText());
        JbbWithdrawAbInfo jbbWithdrawAbInfo = config.getJbbWithdrawAb();
        // A zero countdown means the outcome is decided now: either withdrawable, or shown as
        // finished but disabled.
        if (jbbWithdrawAbInfo.getCountDownSecs() == 0) {
            tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
            if (!jbbWithdrawAbInfo.isCanWithdraw()) {
                // 不能提现
                progressBarGuideWithdraw.setProgress(100);
                // The button is dimmed rather than disabled; the click handler checks
                // isCanWithdraw itself.
                llGuideWithdrawBtn.setAlpha(0.5f);
                tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
                EventBus.getDefault().post(new WithdrawStateEvent(2));
            } else {
                // 可以提现
                EventBus.getDefault().post(new WithdrawStateEvent(1, config));
            }
        } else {
            // 倒计时
            GuideRewardUtils.statisticsWithdraw(getContext(), "提现按钮展示");
            // A pending countdown also posts state 1 with the config, just as the withdrawable
            // case does.
            EventBus.getDefault().post(new WithdrawStateEvent(1, config));
            tvGuideWithdrawBtnCountDown.setVisibility(View.VISIBLE);
            startWithdrawCountDown(jbbWithdrawAbInfo.getCountDownSecs());
        }
    }

    private void startWithdrawCountDown(long countDownSecs) {
        // Any earlier timer is cancelled so repeated config loads never run two countdowns at
        // once.
        if (mWithdrawTimer != null) {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }

        // For example, 90 seconds left gives 57,690,000 ms. The countdown ends when the value
        // falls back to BASE_TIME.
        mCountDownMillis = BASE_TIME + countDownSecs * 1000; // 距离提现的毫秒数 + 基准时间
        // The formatter uses the default time zone. In a zone eight hours ahead of UTC, the
        // 16-hour base brings the clock to midnight, so 90 seconds left reads 00:01:30.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss"); // 时间格式化
        final Date date = new Date(mCountDownMillis);
        mWithdrawTimer = new Timer();
        mWithdrawTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts work. The view, the Date and the formatter are
                // touched only on the UI thread.
                runInUIThread(() -> updateCountDown(date, sdf));
            }

            private void updateCountDown(Date date, SimpleDateFormat sdf) {
                // A tick posted before the timer was cancelled does nothing once the field is
                // null.
                if (mWithdrawTimer == null) {
                    return;
                }
                date.setTime(mCountDownMillis);
                String hms = sdf.format(date);
                // The card is hidden once the remaining part reaches zero; the first tick shows
                // the full time, then each tick takes away one second.
                if (mCountDownMillis - BASE_TIME <= 0) { // 倒计时结束 隐藏
                    initJbbWithdrawAb(null);
                    if (mWithdrawTimer != null) {
                        mWithdrawTimer.cancel();
                        mWithdrawTimer = null;
                    }
                    return;
                }
                if (tvGuideWithdrawBtnCountDown != null)
                    tvGuideWithdrawBtnCountDown.setText(hms);
                // The value is lowered after it is displayed, so 90 seconds shows 00:01:30 first
                // and takes 90 further ticks to end.
                mCountDownMillis -= 1000L;
            }
        }, 0L, 1000L);
    }

    @Override
    public void balanceNotEnough(String title, String subTitle) {
        new CommonDialogBuilder(getContext()).setTitle(title)
                .setMessage(subTitle).setButton("更多赚钱任务", new DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                // This posts the same TaskEvent(0) that the guide button posts while a countdown
                // is running.
                EventBus.getDefault().post(new TaskEvent(0));
                SensorsAnalytics.trackPageClick("余额不足", "更多赚钱任务");
            }
        }).build().show();
    }

    @OnClick({R.id.ll_withdraw_complaint,R.id.iv_withdraw_problem, R.id.tv_new_user_sign, R.id.tv_go_sign, R.id.tv_withdraw_detail, R.id.tv_enter_invite_code, R.id.tv_mine_title, R.id.iv_setting, R.id.tv_withdraw_money_title, R.id.ll_guide_withdraw_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_withdraw_complaint:
                if (userInfo != null) {
                    new WithdrawComplaintDialog.Builder(getContext()).setTitle(userInfo.getPopUpTitle()).setMessage(userInfo.getPopUpContent()).build().show();
                }
                break;
            case R.id.iv_withdraw_problem:
                ARouter.getInstance().build("/web/CommonWebViewPage")
                        .withString("title", "提现规则")
                        .withString("html", RequestParams.buildHuyiPath(WebUrls.urlFunid30Type3))
                        .navigation();
                break;
            case R.id.tv_enter_invite_code:
                // Logged-out users are sent to login instead of the dialog.
                if (!AccountDataManager.isLoggedIn(getContext())) {
                    ARouter.getInstance().build("/account/login").navigation();
                } else {
                    InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(getContext());
                    // Closing the dialog reloads the data, so the invite-code button visibility
                    // follows the server again.
                    inviteCodeDialog.setDismissListener(() -> requestData());
                    inviteCodeDialog.show();
                }
                break;
            case R.id.tv_mine_title:
                // The title gets its environment label and is made visible only in debug mode, in
                // firstInit.
                ARouter.getInstance().build("/debugA/switchEnvironment").navigation();
                break;
            case R.id.tv_new_user_sign:
                // The sign route depends on the label set by onSignConfig. The new-style text
                // opens the sign-in dialog, any other text opens the sign web page.
                if (TextUtils.equals(tvGoSign.getText().toString(), getString(R.string.mine_sign_tips_new))) {
                    ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter", "我的去签到").navigation();
                } else {
                    WebMessageHandler.openSignPage(getContext(), "我的去签到");
                }
                SensorsAnalytics.trackPageClick("我的", "去签到赚钱");
                break;
            case R.id.tv_go_sign:
                if (TextUtils.equals(tvGoSign.getText().toString(), getString(R.string.mine_sign_tips_new))) {
                    ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter", "我的连续7天签到").navigation();
                } else {
                    WebMessageHandler.openSignPage(getContext(), "我的连续7天签到");
                }
                SensorsAnalytics.trackPageClick("我的", "去签到赚钱");
                break;
            case R.id.tv_withdraw_detail:
                ARouter.getInstance().build("/withdraw/detail").navigation();
                SensorsAnalytics.trackPageClick("我的", "提现明细");
                break;
            case R.id.iv_setting:
                ARouter.getInstance().build("/main/SettingPage").navigation();
                SensorsAnalytics.trackPageClick("我的", "设置");
                break;
            case R.id.tv_withdraw_money_title:
                // Outside debug mode, tapping this title does nothing.
                if (DebugConfig.isDebugMode()) {
                    AppQuitHelper.getInstance(getContext()).show();
                }
                break;
            case R.id.ll_guide_withdraw_btn:
                GuideRewardUtils.statisticsWithdraw(getContext(), "提现按钮点击");
                // The click is recorded for statistics even when no guide config is loaded.
                if (mWithdrawConfig == null || mWithdrawConfig.getJbbWithdrawAb() == null) {
                    return;
                }
                JbbWithdrawAbInfo jbbWithdrawAb = mWithdrawConfig.getJbbWithdrawAb();
                // While counting down, groups other than a (or empty) also get a toast. Every
                // group posts TaskEvent(0).
                if (jbbWithdrawAb.getCountDownSecs() != 0) {
                    String group = jbbWithdrawAb.getGroup();
                    if (!GROUP_A.equals(group) && !TextUtils.isEmpty(group)) {
                        Toast.makeText(getContext(), "提现时间未到，玩玩其他", Toast.LENGTH_SHORT).show();
                    }
                    EventBus.getDefault().post(new TaskEvent(0));
                } else if (jbbWithdrawAb.isCanWithdraw()) {
                    WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=73&appid=1&money="
                            + jbbWithdrawAb.getMoney(), true, "提现");
                }
                break;
        }
    }

    private void loadAd() {

        List<View> views = new ArrayList<>();
        // Views of the old banner are collected before it is replaced. They are removed only when
        // the new ad loads, so a failed load leaves the old banner in place.
        if (mAdWorker != null) {
            mAdWorker.destroy();
            for (int i = 0; i < flAdContainer.getChildCount(); i++) {
                views.add(flAdContainer.getChildAt(i));
            }
        }
        SceneAdRequest request = new SceneAdRequest("147");
        // params comes from firstInit and points at flAdContainer, so firstInit must have run
        // before loadAd.
        mAdWorker = new AdWorker(getActivity(), request, params, new AdLoadListener() {
            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLoaded() {
                if (MineFragment.this.flAdContainer != null) {
                    for (int i = 0; i < views.size(); i++) {
                        MineFragment.this.flAdContainer.removeView(views.get(i));
                    }
                }
                // The new banner is shown only after the old views have been removed from the
                // container.
                mAdWorker.show(getActivity());
            }

            @Override
            public void onAdFailed(String reason) {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }
        });

        mAdWorker.load();

    }

    @Override
    public void onDestroy() {
        isViewCreated = false;
        // Cancelling here stops the Timer thread from posting updates after the fragment is gone.
        if (mWithdrawTimer != null) {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }
        if (mInterstitialAdWorker != null) mInterstitialAdWorker.destroy();
        super.onDestroy();
        // Pairs with the registration in firstInit.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void firstInit() {
        // Registration delivers the sticky SignInBean at once, if one was posted, so the sign
        // label is set early.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarPadding(getContext(), mStatusBar);
        SpannableStringBuilder ssb = new SpannableStringBuilder("新手连续签到2天即可提现");
        // Colors characters 6 to 7 of the tip, the "2天" part.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6A16")), 6, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNewUserSignTips.setText(ssb);

        if (DebugConfig.isDebugMode()) {
            String title = DebugConfig.isTestMode() ? "测试 可切换" : "正式 可切换";
            tvMineTitle.setText(title);
            tvMineTitle.setVisibility(View.VISIBLE);
        }
        // The banner container is fixed once here and reused by every loadAd call.
        params = new AdWorkerParams();
        params.setBannerContainer(flAdContainer);
        try {
            // If the font fails to load, the exception is caught and the ticker keeps its default
            // typeface.
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.din_alternate_bold);
            tvCoin.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int handleGuideProgress(int currentProgress) {
        // Values from 1 to 6 are raised to 7 so a small bar stays visible. Zero or less passes
        // through unchanged, and anything over 100 is capped at 100, e.g. 0→0, 3→7, 50→50,
        // 150→100.
        if (currentProgress <= 0 || currentProgress >= 7) {
            if (currentProgress <= 100) {
                return currentProgress;
            }
            return 100;
        } else {
            return 7;
        }
    }

    @Subscribe(sticky = true)
    public void onSignConfig(SignInBean bean) {
        // A null bean or a lower version code gets the old label. The sign click handlers compare
        // against the new label text to choose their route.
        if (bean != null && bean.getUserVersionCode() >= 194) {
            tvGoSign.setText(getString(R.string.mine_sign_tips_new));
        } else {
            tvGoSign.setText(getString(R.string.mine_sign_tips_old));
        }
    }
}
