/*
 * Shows the profile tab: an avatar with either a nickname or a login button, a medal with a
 * water-drop total, and rows that open web pages, an about page and the account-deletion flow.
 * Debug builds also show an environment switch and a device-info entry. The base class takes the
 * layout from getContentViewId and the presenter from getPresenter, and onViewCreated wires up the
 * views. The presenter answers through the MineView callbacks initMadelDate and updateUserInfo,
 * which write into the views found in initView, so those views must be bound before any callback
 * arrives. Every click goes through one onClick that dispatches on the view id.
 */
package com.obraren.sociallib.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.business.drawable.ImageLoader;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.quavafen.stepaward.business.view.RoundImageView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sociallib.R;
import com.obraren.sociallib.view.MineView;

import java.text.MessageFormat;

import util.ToastUtil;

import app.config.WebUrls;

import app.presenter.UserInfoPresenter;

import account.AccountDataManager;

public class DropMineFragment extends BaseSimpleFragment<UserInfoPresenter> implements View.OnClickListener, MineView {
    /**
     * Shows the default drop_avatar resource when logged out, or the image loaded from the user's
     * avatar URL when logged in.
     */
    private RoundImageView mAvatarIv;
    private TextView mNickNameTv;
    /**
     * Visible only while logged out; tapping it, like tapping the avatar, asks the presenter to
     * check login.
     */
    private TextView mLoginBtnTv;
    private TextView mTvDropCount;
    private TextView mTvMedalName;
    private ImageView mIvMedal;
    /**
     * Holds the medal icon and name, which are filled by initMadelDate.
     */
    private LinearLayout mLlMedal;
    private TextView mTvSwitchEnvironment;
    /**
     * Entry for the channel and device debug page; initView sets it VISIBLE only when DebugConfig
     * reports debug enabled, and otherwise the layout's own visibility stands.
     */
    private TextView mActivitySettingDebugInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_drop_mine;
    }

    @Override
    protected UserInfoPresenter getPresenter() {
        // Passes this fragment as the MineView, so the presenter's results come back through
        // initMadelDate and updateUserInfo.
        return new UserInfoPresenter(getContext(), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reruns the presenter's onCreate each time the fragment is reported visible, so the user
        // info and medal reload on every return to this tab. The null check skips hints that
        // arrive while no presenter exists.
        if (isVisibleToUser) {
            if (mPresenter != null) {
                mPresenter.onCreate();
            }
        }
    }

    private void initView() {
        mAvatarIv = findViewById(R.id.avatarIv);
        mLoginBtnTv = findViewById(R.id.login_btn_tv);
        mNickNameTv = findViewById(R.id.nickNameTv);
        mLlMedal = findViewById(R.id.ll_medal);
        mIvMedal = findViewById(R.id.iv_medal);
        mTvMedalName = findViewById(R.id.tv_medal_name);
        mTvDropCount = findViewById(R.id.tv_drop_count);
        mTvSwitchEnvironment = findViewById(R.id.tv_switch_environment);
        mActivitySettingDebugInfo = findViewById(R.id.tv_change_channel_device);
        // Every listener below is this fragment, so all taps arrive in the single onClick and are
        // told apart by view id.
        mLoginBtnTv.setOnClickListener(this);
        mAvatarIv.setOnClickListener(this);
        findViewById(R.id.ll_health_answer).setOnClickListener(this);
        findViewById(R.id.ll_user_agreement).setOnClickListener(this);
        findViewById(R.id.ll_privacy_policy).setOnClickListener(this);
        findViewById(R.id.ll_follow_us).setOnClickListener(this);
        findViewById(R.id.ll_logout).setOnClickListener(this);
        findViewById(R.id.tv_switch_environment).setOnClickListener(this);
        findViewById(R.id.tv_change_channel_device).setOnClickListener(this);
        // The debug label shows which backend is active, test or production, as read from
        // DebugConfig.isTestEnvironment when the view is set up.
        if (DebugConfig.isDebugEnabled()) {
            mTvSwitchEnvironment.setText(DebugConfig.isTestEnvironment() ? "测试 可切换" : "正式 可切换");
            mTvSwitchEnvironment.setVisibility(View.VISIBLE);
            mActivitySettingDebugInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // This check stands apart from the else-if chain below, but no id matches both, so at most
        // one action runs per tap.
        if (id == R.id.avatarIv || id == R.id.login_btn_tv) {
            mPresenter.checkLogin();
        }
        if (id == R.id.ll_health_answer) {
//          疾病解答
            String url = RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=11&appid=1");
            ARouter.getInstance().build("/web/CommonWebViewPage")
                    .withString("title", getString(R.string.setting_feedback))
                    .withString("html", url).navigation();
        } else if (id == R.id.ll_user_agreement) {
//          用户协议
            ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", String.format("《%s用户协议》", getString(R.string.app_name)))
                    .withString("html", WebUrls.USER_AGREEMENT_URL).navigation();
        } else if (id == R.id.ll_privacy_policy) {
//          隐私政策
            ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", String.format("《%s隐私政策》", getString(R.string.app_name)))
                    .withString("html", WebUrls.PRIVACY_POLICY_URL).navigation();
        } else if (id == R.id.ll_follow_us) {
//          关于我们
            ARouter.getInstance().build("/main/AboutusPage").navigation();
        } else if (id == R.id.ll_logout) {
//            注销账号
            if(SceneAdSdk.checkUserLogoutOffline()){
                ToastUtil.show(getContext(),"您已申请注销账号,请等待平台处理");
            }else{
                SceneAdSdk.openLogoutPage(getActivity());
            }
        } else if (id == R.id.tv_switch_environment) {
            // 切换测试/正式环境 可切换
            ARouter.getInstance().build("/debugA/switchEnvironment").navigation();

        } else if (id == R.id.tv_change_channel_device) {
            ARouter.getInstance().build("/debugA/settingInfoPage").navigation();
        }
        // Runs after whichever branch handled the tap, so every click, including unmatched ids, is
        // reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The MineView and base-class state hooks below are left empty; this screen does not react to
     * them.
     */
    @Override
    public void firstInit() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void initMadelDate(Drawable medal, String dropName, int total) {
        mIvMedal.setImageDrawable(medal);
        mTvMedalName.setText(dropName);
        mTvDropCount.setText(MessageFormat.format("{0}水滴", total));
    }


    @Override
    public void updateUserInfo(UserInfo userInfo) {
        // Logged out: the stored token is overwritten with an empty string and the view goes back
        // to the login button and default avatar. Logged in: the nickname and remote avatar are
        // shown. userInfo must not be null.
        if (!userInfo.isLogin()) {
            AccountDataManager.saveToken(getContext(), "");
            mNickNameTv.setVisibility(View.GONE);
            mLoginBtnTv.setVisibility(View.VISIBLE);
            mAvatarIv.setImageResource(R.drawable.drop_avatar);
        } else {
            mNickNameTv.setText(userInfo.getNickName());
            ImageLoader.loadImage(getContext(), mAvatarIv, userInfo.getAvatarUrl());
            mNickNameTv.setVisibility(View.VISIBLE);
            mLoginBtnTv.setVisibility(View.GONE);
        }
    }
}
