/*
 * Guide screen that asks for the float-window (overlay) permission in exchange for awardCoin.
 * Tapping open claims the award at once if the permission is already held. Otherwise it sets a
 * flag and opens the permission settings page (or a fallback page) along with a guide screen. When
 * the user returns, onResume checks the permission again; if the flag is set and the permission is
 * now held, it claims the award and shows the float window. A successful claim opens the coin
 * award dialog with the server's coin and multiple and closes this screen.
 */
package com.quavafen.stepaward.module.networkDataUsage.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.imusic.ringshow.accessibilitysuper.permissionfix.RomPermissionChecker;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.module.networkDataUsage.floatwindow.FloatWindowManager;
import com.quavafen.stepaward.module.networkDataUsage.model.bean.RespPermissionAward;
import com.test.rommatch.activity.AppContextHolder;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.fragment.PermissionRequestFragment;
import com.test.rommatch.util.PermissionToastUtil;

import java.util.ArrayList;

import permissionaward.CoinRewardRequest;

@Route(path = "/permission/floatWindowGuide")
public class FloatWindowPermissionGuideActivity extends BaseActivity {

    /**
     * Shown with a leading plus sign and the unit text; for example, 30 is shown as "+30" followed
     * by the unit.
     */
    @Autowired
    int awardCoin;

    @BindView(R.id.textView13)
    TextView rewardTv;

    /**
     * Set by the open tap and cleared by receiveAward; onResume claims only while it is true.
     */
    private boolean isClickedRequestPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 先取参数：super.onCreate 里的 initView 就要用 awardCoin
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_float_window_permission_guide;
    }

    @Override
    protected void initView() {
        rewardTv.setText(String.format("+%d现金豆", awardCoin));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any toast still showing from the permission flow.
        PermissionToastUtil.cancelToast();
        //从权限设置页返回且已获得悬浮窗权限时领取奖励
        if (isClickedRequestPermission &&
                (RomPermissionChecker.hasFloatWindowPermission(this) ||
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)))) {
            receiveAward();
            //显示悬浮窗
            FloatWindowManager.FloatWindowShower.show(getApplicationContext());
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_open})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_open:
                // Set before either branch, so a return from the settings page can trigger the
                // claim in onResume.
                isClickedRequestPermission = true;
                if (RomPermissionChecker.hasFloatWindowPermission(this) ||
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this))) {
                    receiveAward();
                    FloatWindowManager.FloatWindowShower.show(getApplicationContext());
                } else {
                    // The helper is initialised with an empty permission list and a fragment whose
                    // result is ignored, before it is asked for intent 1.
                    AppContextHolder.getInstance().init(this, new ArrayList<AutoPermission>(1))
                            .bind(new PermissionRequestFragment(), result -> {
                            });
                    Intent intent = AppContextHolder.getInstance().getPermissionIntent(1);
                    if (intent != null) {
                        // If the specific settings intent cannot be started, the fallback intent
                        // is used instead.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            startActivity(AppContextHolder.getInstance().getFallbackIntent());
                        }
                    } else {
                        // With no specific intent available, the fallback page opens directly.
                        startActivity(AppContextHolder.getInstance().getFallbackIntent());
                    }
                    // The guide activity is started after the settings page and uses the same
                    // index 1.
                    PermissionGuideActivity.startPermissionGuideActivity(1, this);
                }
                break;
        }
    }

    /**
     * On success it opens the award dialog and finishes. On failure it only shows a toast, and
     * because the flag is already cleared, the user must tap open again to retry.
     */
    private void receiveAward() {
        // One claim per tap on open: a later resume does not claim again.
        isClickedRequestPermission = false;
        CoinRewardRequest reward = new CoinRewardRequest(getApplicationContext());
        reward.receivePermissionAward(new NetworkResultHelper<RespPermissionAward>() {
            @Override
            public void onSuccess(RespPermissionAward award) {
                // The extra names must match the dialog's autowired coin and multiple fields.
                ARouter.getInstance().build("/permission/floatWindow/CoinAwardDialog")
                        .withInt("coin", award.getUserFlowCoin())
                        .withInt("multiple", award.getMultiple())
                        .navigation();
                finish();
            }

            @Override
            public void onFail(CommonServerError error) {
                PermissionToastUtil.showToast("领取奖励失败，请稍后再试");
            }
        });
    }
}
