/*
 * Shows the user's coin balance, nickname and avatar on a "mine" screen, and turns taps on its
 * rows into login, logout, page navigation and account-cancellation requests. User info is fetched
 * through UserApi on every resume, and also when the fragment becomes visible after its layout id
 * has been requested. Each successful response replaces mUserInfo, is stored in AccountDataManager
 * and redraws the header. requestData relies on firstInit having already created the API object.
 * ButterKnife injects the views into the @BindView fields, and onViewClicked dispatches on the id
 * of the tapped view.
 */
package com.quavafen.stepaward.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.application.StepGiftApplication;
import com.quavafen.stepaward.business.drawable.ImageLoader;
import com.quavafen.stepaward.business.event.AccountEvent;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import account.AccountDataManager;

import app.api.UserApi;

import app.bridge.WebViewLauncher;

import app.config.WebUrls;

import app.mine.presenter.MinePresenter;

import util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 我的Fragment
 */
public class PandaRunMineFragment extends BaseSimpleFragment {

    /**
     * Shows the coin count from the latest response, or "--" when that response was null.
     */
    @BindView(R.id.tv_coin)
    TextView          tvCoin;

    @BindView(R.id.nickNameTv)
    TextView        tvNickName;
    @BindView(R.id.logoutTv)
    TextView        tvLogout;
    @BindView(R.id.avatarIv)
    ImageView       ivAvatar;
    @BindView(R.id.login_btn_tv)
    TextView        loginBtnTv;
    /**
     * Created in firstInit. Both the info fetch and the logout go through it, so it must exist
     * before requestData or a logout tap runs.
     */
    private UserApi         mAccountNetModel;

    @BindView(R.id.tv_change_channel_device)
    TextView mActivitySettingDebugInfo;

    /**
     * Latest fetched user; null until the first successful response. onResume and the login and
     * logout taps read it to decide the login state.
     */
    private UserInfo mUserInfo;

    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;

    /**
     * Set to true as a side effect of getContentViewId and reset in onDestroy, so
     * setUserVisibleHint fetches only after the layout id has been requested.
     */
    boolean isViewCreated = false;
    private boolean isVisibleToUser;
    private boolean isFirstLoadData = true;

    @Override
    protected int getContentViewId() {
        isViewCreated = true;
        return R.layout.fragment_panda_run_mine;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The fetch is asynchronous, so the logout visibility below comes from the previous
        // mUserInfo. When nothing has been fetched yet, the logout view is left as it was.
        requestData();

        if (mUserInfo != null) {
            if (mUserInfo.isLogin()) {
                tvLogout.setVisibility(View.VISIBLE);
            } else {
                tvLogout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A visibility change can arrive before the layout id has been requested. The
        // isViewCreated check skips the fetch in that case and leaves it to onResume.
        if (isVisibleToUser && isViewCreated) {
            requestData();
        }
    }

    private void requestData() {
        // Failures are ignored, so the previous header and mUserInfo stay in place.
        mAccountNetModel.fetchMyInfo(null, new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                updateUserInfo(data);
            }

            @Override
            public void onFail(CommonServerError error) {

            }

            // A null response and a logged-out user are handled the same way: the stored token is
            // overwritten with an empty one, and the header falls back to the login button with
            // the default avatar. Example: a response with isLogin() false and 20 coins still
            // shows "20", but also shows the login button.
            public void updateUserInfo(UserInfo userInfo) {
                mUserInfo = userInfo;
                AccountDataManager.setUserInfo(userInfo);
                if (userInfo != null) {
                    // Appending "" turns the numeric coin value into text for the ticker.
                    tvCoin.setText(userInfo.getCoin() + "");
                }else{
                    tvCoin.setText("--");
                }

                if (userInfo == null || !userInfo.isLogin()) {
                    AccountDataManager.saveToken(getContext(), "");
                    tvNickName.setText("立即登录");
                    tvNickName.setVisibility(View.GONE);
                    loginBtnTv.setVisibility(View.VISIBLE);
                    tvLogout.setVisibility(View.GONE);
                    ivAvatar.setImageResource(R.drawable.icon_fake_mine_avatar);
                } else {
                    tvNickName.setText(userInfo.getNickName());
                    tvNickName.setVisibility(View.VISIBLE);
                    loginBtnTv.setVisibility(View.GONE);

                    ImageLoader.loadImage(getContext(), ivAvatar, userInfo.getAvatarUrl());
                    tvLogout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cleared before the superclass teardown so that a late visibility hint no longer triggers
        // a fetch.
        isViewCreated = false;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected MinePresenter getPresenter() {
        return null;
    }

    @Override
    public void firstInit() {
        // Must come before any fetch, because requestData and logout dereference this object
        // without a null check.
        mAccountNetModel = new UserApi(getContext());

        // In debug builds the title shows which environment is active, and both debug entries
        // become visible; their taps open the environment-switch and setting-info pages.
        if (DebugConfig.isDebugMode()) {
            tvMineTitle.setText(DebugConfig.isTestEnvironment() ? "测试 可切换" : "正式 可切换");
            tvMineTitle.setVisibility(View.VISIBLE);
            mActivitySettingDebugInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.login_btn_tv, R.id.logoutTv, R.id.feedbackLl, R.id.privacyPolicyLl,
            R.id.aboutUsLl,R.id.userAgreementLl,R.id.healthAnswerLl,R.id.stepStatisticalLl,
            R.id.tv_change_channel_device, R.id.tv_mine_title,  R.id.bgIv, R.id.logoutLl})
    public void onViewClicked(View view) {
        // bgIv and login_btn_tv share a case, so tapping the background or the login button
        // behaves the same.
        switch (view.getId()) {
            case R.id.bgIv:
            case R.id.login_btn_tv:
                //跳转登录页面
                if (mUserInfo == null || !mUserInfo.isLogin()) {
                    ARouter.getInstance().build("/account/login").navigation();
                }
                break;
            case R.id.logoutTv:
                // On success the token is cleared, an AccountEvent is posted on the default
                // EventBus, and requestData refetches to redraw the header. On failure only a
                // toast is shown and the login state is unchanged.
                mAccountNetModel.logOut(new JSONObject(), new NetworkResultHelper<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        AccountDataManager.saveToken(StepGiftApplication.getContext(), "");
                        EventBus.getDefault().post(new AccountEvent(4));
                        ToastUtils.showShort("退出登录成功");
                        requestData();
                    }

                    @Override
                    public void onFail(CommonServerError error) {
                        ToastUtils.showShort("退出登录失败，请稍候再试");
                    }
                });
                break;
            case R.id.healthAnswerLl://健康答
                WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=131&appid=1", true, "健康答");
                break;
            case R.id.stepStatisticalLl:
                WebViewLauncher.launchWebViewWithTitle(getContext(), "huyi_frontend_service/common?funid=95&appid=1&type=2&tab=1&back=1", false, "步数统计");
                break;
            case R.id.feedbackLl:
                //意见反馈
                String feedBackUrl = RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=11&appid=1");
                ARouter.getInstance().build("/web/CommonWebViewPage")
                        .withString("title",getString(R.string.setting_feedback))
                        .withString("html", feedBackUrl)
                        .navigation();
                break;
            case R.id.userAgreementLl:// 用户协议
                // The page title wraps the app name from resources in book-title marks, so it
                // follows the app_name string.
                ARouter.getInstance().build("/web/CommonWebViewPage")
                        .withString("title", String.format("《%s用户协议》", getString(R.string.app_name)))
                        .withString("html", WebUrls.USER_AGREEMENT_URL)
                        .navigation();
                break;
            //隐私政策
            case R.id.privacyPolicyLl:
                ARouter.getInstance().build("/web/CommonWebViewPage")
                        .withString("title", String.format("《%s隐私政策》", getString(R.string.app_name)))
                        .withString("html", WebUrls.PRIVACY_POLICY_URL)
                        .navigation();
                break;
            //关于我们
            case R.id.aboutUsLl:
                ARouter.getInstance().build("/main/AboutusPage")
                        .navigation();
                break;
            //调试专用
            case R.id.tv_change_channel_device:
                ARouter.getInstance().build("/debugA/settingInfoPage").navigation();
                break;
            case R.id.tv_mine_title:
                ARouter.getInstance().build("/debugA/switchEnvironment").navigation();
                break;

            case R.id.logoutLl:
                // checkUserLogoutOffline reports whether a cancellation request is already
                // pending. If one is, only a toast is shown; otherwise the SDK's cancellation page
                // opens on the host activity.
                boolean checkLogout = SceneAdSdk.checkUserLogoutOffline();
                if (checkLogout) {
                    //已申请注销时给出提示
                    ToastUtil.show(getContext(),"您已申请注销账号,请等待平台处理");
                }else {
                    SceneAdSdk.openLogoutPage(getActivity());
                }
                break;

            default:
                break;
        }
    }
}
