/*
 * Binds SettingActivity's title, four setting rows, WeChat login text, logout row and status bar
 * into fields, and sends clicks on the back image to target.back(). Every required lookup runs
 * before the listener is attached, so a missing id throws before any listener holds a reference to
 * the activity. unbind works in reverse: it clears the fields and then removes the listener.
 */
package com.quavafen.stepaward.module.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View backView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view holds the layout only after setContentView, so this constructor has to
        // run after the activity sets its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mActivitySettingDebugInfo = Utils.findRequiredViewAsType(source, R.id.activity_setting_debug_info, "field 'mActivitySettingDebugInfo'", RelativeLayout.class);
        target.mActivitySettingOutsideAd = Utils.findRequiredViewAsType(source, R.id.activity_setting_outside_ad, "field 'mActivitySettingOutsideAd'", RelativeLayout.class);
        target.mActivitySettingEye = Utils.findRequiredViewAsType(source, R.id.activity_setting_eye, "field 'mActivitySettingEye'", RelativeLayout.class);
        target.mActivitySettingMall = Utils.findRequiredViewAsType(source, R.id.activity_setting_mall, "field 'mActivitySettingMall'", RelativeLayout.class);
        target.tvWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
        target.mLogoutBtn = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'mLogoutBtn'", RelativeLayout.class);
        // mStatusBar is bound as a plain View with no type check, so any view class at this id is
        // accepted.
        target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");

        // The back image has no field. backView exists only so unbind can detach this listener,
        // which holds target.
        backView = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        // back() takes no arguments, so the clicked view is dropped. The debounce ignores a rapid
        // second tap, so back() runs once for it.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw rather than dereference backView after
        // it was cleared.
        this.target = null;

        target.mTvTitle = null;
        target.mActivitySettingDebugInfo = null;
        target.mActivitySettingOutsideAd = null;
        target.mActivitySettingEye = null;
        target.mActivitySettingMall = null;
        target.tvWechatLogin = null;
        target.mLogoutBtn = null;
        target.mStatusBar = null;

        // The anonymous listener holds the activity, so removing it stops the back view from
        // keeping the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
    }
}
