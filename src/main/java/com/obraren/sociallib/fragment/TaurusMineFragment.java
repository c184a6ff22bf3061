/*
 * Shows the user's profile page: coin balance, nickname, avatar, login or logout controls, and
 * entries that open web pages, an about page and debug screens. The ViewBinding class fills the
 * view fields, and firstInit creates the UserApi client, which every later requestData call
 * depends on. requestData runs on each onResume, and also when the page becomes visible after its
 * layout was requested. It fetches the user info, caches it in mUserInfo and AccountDataManager,
 * and redraws the header. A missing or logged-out result clears the stored token. Every click goes
 * through onViewClicked, which branches on the view id.
 */
package com.obraren.sociallib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.drawable.ImageLoader;
import com.quavafen.stepaward.business.event.AccountEvent;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sociallib.R;
import com.obraren.sociallib.R2;

import util.ToastUtil;

import account.AccountDataManager;

import app.config.WebUrls;

import app.api.UserApi;

import app.mvp.BasePresenter;

import app.bridge.WebViewLauncher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TaurusMineFragment extends BaseSimpleFragment {

    /**
     * View fields are assigned by the ViewBinding class through package access, which is why they
     * are not private; they become null after unbind.
     */
    @BindView(R2.id.tv_coin)
    TextView tvCoin;

    @BindView(R2.id.nickNameTv)
    TextView tvNickName;

    @BindView(R2.id.tv_mine_title)
    TextView tvMineTitle;
    @BindView(R2.id.tv_change_channel_device)
    TextView mActivitySettingDebugInfo;

    @BindView(R2.id.login_btn_tv)
    TextView loginBtnTv;

    @BindView(R2.id.logoutTv)
    TextView tvLogout;

    @BindView(R2.id.avatarIv)
    ImageView ivAvatar;
    /**
     * Last info from a successful fetch, or null before the first one; onResume and the login
     * click read it to decide what to show or do.
     */
    private UserInfo mUserInfo;
    private UserApi mAccountNetModel;

    /**
     * Set when the base class asks for the layout id and cleared in onDestroy; setUserVisibleHint
     * uses it to avoid fetching before the layout exists.
     */
    boolean isViewCreated = false;

    private boolean isFirstLoadData = true;
    private boolean isVisibleToUser;

    private Context mContext;


    @Override
    protected int getContentViewId() {
        this.isViewCreated = true;
        return R.layout.fragment_taurus_mine;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; this page calls UserApi directly.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void firstInit() {
        // This must run before any requestData call, because requestData uses this client without
        // a null check.
        mAccountNetModel = new UserApi(getContext());
        // In debug mode only, the title shows which server environment is active and, with the
        // device info entry, becomes visible as a tap target for the debug screens.
        if(DebugConfig.isDebugMode()) {
            tvMineTitle.setText(DebugConfig.isTestEnvironment() ? "测试 可切换" : "正式 可切换");
            tvMineTitle.setVisibility(View.VISIBLE);
            mActivitySettingDebugInfo.setVisibility(View.VISIBLE);
        }
    }

    private void requestData() {
        // A null request parameter is passed. Failures fall into the empty onFail, so the header
        // keeps whatever it last showed.
        mAccountNetModel.fetchMyInfo(null, new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                updateUserInfo(data);
            }

            public void updateUserInfo(UserInfo info) {
                // A null result is stored as is, and that resets the login state that onResume and
                // the login click read.
                mUserInfo = info;
                AccountDataManager.setUserInfo(info);
                if (info != null) {
                    // The coin value becomes text by string concatenation, e.g. a coin of 120
                    // shows "120", while a null info shows "--".
                    tvCoin.setText(info.getCoin() + "");
                } else {
                    tvCoin.setText("--");
                }

                // A null info is treated the same as a logged-out user. The saved token is
                // replaced with an empty string, the login button takes the nickname's place,
                // logout is hidden and a placeholder avatar is shown.
                if (info == null || !info.isLogin()) {
                    AccountDataManager.saveToken(getContext(), "");
                    tvNickName.setText("立即登录");
                    tvNickName.setVisibility(View.GONE);
                    loginBtnTv.setVisibility(View.VISIBLE);
                    tvLogout.setVisibility(View.GONE);
                    ivAvatar.setImageResource(R.drawable.icon_fake_mine_avatar);
                } else {
                    tvNickName.setText(info.getNickName());
                    tvNickName.setVisibility(View.VISIBLE);
                    loginBtnTv.setVisibility(View.GONE);
                    ImageLoader.loadImage(getContext(), ivAvatar, info.getAvatarUrl());
                    tvLogout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(CommonServerError error) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // The fetch is asynchronous, so the visibility check below still uses the previous result;
        // the callback overwrites it later with the fresh state.
        requestData();

        // Before the first successful fetch mUserInfo is null, and the logout entry keeps its
        // current visibility.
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
        // A fetch happens only when the page turns visible after its layout was requested; hiding
        // the page, or becoming visible earlier, does nothing here.
        if (isVisibleToUser && isViewCreated) {
            requestData();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @OnClick({R2.id.tv_mine_title, R2.id.tv_change_channel_device, R2.id.logoutTv, R2.id.healthAnswerLl, R2.id.ll_logout, R2.id.login_btn_tv, R2.id.ll_health_answer, R2.id.privacyPolicyLl, R2.id.ll_follow_us, R2.id.userAgreementLl})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.tv_mine_title) {
            ARouter.getInstance().build("/debugA/switchEnvironment").navigation();
        } else if (id == R.id.tv_change_channel_device) {
            ARouter.getInstance().build("/debugA/settingInfoPage").navigation();
        } else if (id == R.id.logoutTv) {
            // 退出
            mAccountNetModel.logOut(new JSONObject(), new NetworkResultHelper<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // On success the token is cleared through the application context, an
                    // AccountEvent is posted on the default EventBus, and requestData refreshes
                    // the header, which then shows the logged-out state.
                    AccountDataManager.saveToken(Utils.getApp().getApplicationContext(), "");
                    EventBus.getDefault().post(new AccountEvent(4));
                    ToastUtils.showShort("退出登录成功");
                    requestData();
                }

                @Override
                public void onFail(CommonServerError error) {
                    ToastUtils.showShort("退出登录失败，请稍候再试");
                }
            });

        } else if (id == R.id.healthAnswerLl) {
            // buildHuyiPath turns this relative path into the full address passed to the web page.
            String url = RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=11&appid=1");
            ARouter.getInstance().build("/web/CommonWebViewPage")
                    .withString("title", getString(R.string.setting_feedback))
                    .withString("html", url)
                    .navigation();
        } else if (id == R.id.ll_logout) {
            // 注销账户
            if (SceneAdSdk.checkUserLogoutOffline()) {
                // When the SDK check returns true, a notice is shown instead of opening the SDK's
                // logout page.
                ToastUtil.show(getContext(), "您已申请注销账号,请等待平台处理");
            } else {
                SceneAdSdk.openLogoutPage(getActivity());
            }
        } else if (id == R.id.login_btn_tv || id == R.id.bgIv) {
            // 登录
            if (mUserInfo == null || !mUserInfo.isLogin()) {
                // Navigation to login happens only when no logged-in user is cached, so a tap
                // while logged in does nothing.
                ARouter.getInstance().build("/account/login").navigation();
            }

        } else if (id == R.id.ll_health_answer) {
            // 健康答
            WebViewLauncher.launchWebViewWithTitle(getContext(),  "huyi_frontend_service/common?funid=131&appid=1", true, "健康答");
        } else if (id == R.id.privacyPolicyLl) {
            // 隐私政策
            ARouter.getInstance().build("/web/CommonWebViewPage")
                    .withString("title", String.format("《%s隐私政策》", getString(R.string.app_name)))
                    .withString("html", WebUrls.PRIVACY_POLICY_URL)
                    .navigation();
        } else if (id == R.id.ll_follow_us) {
            ARouter.getInstance().build("/main/AboutusPage").navigation();
        } else if (id == R.id.userAgreementLl) {
            // 用户协议
            ARouter.getInstance().build("/web/CommonWebViewPage")
                    .withString("title", String.format("《%s用户协议》", getString(R.string.app_name)))
                    .withString("html", WebUrls.USER_AGREEMENT_URL)
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops setUserVisibleHint from starting a fetch after the fragment is
        // destroyed.
        this.isViewCreated = false;
        EventBus.getDefault().unregister(this);
    }
}
