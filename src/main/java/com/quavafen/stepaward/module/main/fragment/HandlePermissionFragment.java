/*
 * Claims a coin reward once an automatic permission is granted, triggered by a RewardEvent posted
 * on EventBus. The handler stores the event's coin amount, then claims at once if PermissionUtils2
 * reports the permission, or asks AppContextHolder to open the permission request from the host
 * activity under REQ_AUTO_PERMISSION. onActivityResult re-checks the permission for that code and
 * claims or shows a failure toast. receiveReward sends the claim through CoinRewardRequest; a true
 * result opens the coin award dialog route, and a failure shows a toast. Events arrive only
 * between registration in onActivityCreated and unregistration in onDetach; the remaining
 * overrides forward lifecycle and visibility changes to the Sensors analytics helper.
 */
package com.quavafen.stepaward.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.business.event.RewardEvent;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.test.rommatch.activity.AppContextHolder;
import com.test.rommatch.util.PermissionUtils2;

import reward.CoinRewardRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理权限申请和回调并领取奖励的Fragment
 */
public class HandlePermissionFragment extends Fragment {

    /**
     * Request code 1 << 10 = 1024, matched in onActivityResult so results of other requests are
     * ignored.
     */
    private static final int REQ_AUTO_PERMISSION = 1 << 10;
    /**
     * Amount from the latest RewardEvent, kept across the permission round trip so the later claim
     * uses it; a new event arriving before the result overwrites it.
     */
    private int coin;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must pair with the unregister in onDetach, or EventBus keeps a reference to a detached
        // fragment and still delivers events to it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 接收到请求权限的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRequestAutoPermissionEvent(RewardEvent event) {
        // Stored before branching because both the immediate path and the later onActivityResult
        // path read this field.
        coin = event.coin;
        if (PermissionUtils2.hasPermission()) {
            receiveReward();
        } else {
            // The outcome is not read from the activity's result code; onActivityResult polls
            // hasPermission again instead.
            AppContextHolder.getInstance().requestPermission(getActivity(), REQ_AUTO_PERMISSION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored; only the current permission state decides between
        // claiming and the toast.
        if (requestCode == REQ_AUTO_PERMISSION) {
            if (PermissionUtils2.hasPermission()) {
                receiveReward();
            } else {
                ToastUtils.showShort("授权失败");
            }
        }
    }

    /**
     * 领取奖励
     */
    private void receiveReward() {
        // Local copy so the asynchronous callback reports the amount this request claimed, even if
        // another event changes the field before the response.
        final int coin = this.coin;
        new CoinRewardRequest(getContext()).requestReward(coin, new NetworkResultHelper<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // A null result counts as failure; only an explicit true shows the dialog, with the
                // amount this request claimed.
                if (result != null && result) {
                    ARouter.getInstance().build("/permission/Dialog/CoinAwardDialog")
                            .withInt("coin", coin)
                            .navigation();
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                // Every server error gives the same toast; the error's details are not shown.
                ToastUtils.showShort("领取奖励失败，请稍后再试");
            }
        });
    }

    /**
     * Each analytics override calls super first, then passes the fragment and its new state to the
     * tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
