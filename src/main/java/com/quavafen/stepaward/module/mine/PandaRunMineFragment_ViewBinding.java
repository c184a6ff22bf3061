/*
 * Looks up PandaRunMineFragment's views in the given root and stores them in the fragment's
 * fields. It also routes twelve clickable ids to the fragment's onViewClicked through a debouncing
 * listener. unbind undoes both: it nulls the same fields and detaches every listener the
 * constructor set. A second unbind throws IllegalStateException.
 */
package com.quavafen.stepaward.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quavafen.stepaward.R;

/**
 * Binds PandaRunMineFragment's views and its clicks (all to onViewClicked); unbind releases them.
 */
public class PandaRunMineFragment_ViewBinding implements Unbinder {
    private PandaRunMineFragment target;

    /** Every view with a click listener, so unbind can clear it. */
    private View[] clickViews;

    @UiThread
    public PandaRunMineFragment_ViewBinding(final PandaRunMineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, so the layout must contain all seven of these views.
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'tvNickName'", TextView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.logoutTv, "field 'tvLogout'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'ivAvatar'", ImageView.class);
        target.loginBtnTv = Utils.findRequiredViewAsType(source, R.id.login_btn_tv, "field 'loginBtnTv'", TextView.class);
        target.mActivitySettingDebugInfo = Utils.findRequiredViewAsType(source, R.id.tv_change_channel_device, "field 'mActivitySettingDebugInfo'", TextView.class);
        target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);

        // Some of these ids are also bound to fields above, so one view can have both a field and
        // a listener. clickViews is sized from this array, which means changing it also changes
        // what unbind clears.
        int[] clickIds = {R.id.login_btn_tv, R.id.logoutTv, R.id.feedbackLl, R.id.privacyPolicyLl,
                R.id.aboutUsLl, R.id.userAgreementLl, R.id.healthAnswerLl, R.id.stepStatisticalLl,
                R.id.tv_change_channel_device, R.id.tv_mine_title, R.id.bgIv, R.id.logoutLl};
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            View view = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
            // The debouncing listener passes on one click and ignores the clicks that follow right
            // after it, so a quick double tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            clickViews[i] = view;
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        PandaRunMineFragment t = target;
        // target doubles as the bound flag: null means unbind has already run.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.tvCoin = null;
        t.tvNickName = null;
        t.tvLogout = null;
        t.ivAvatar = null;
        t.loginBtnTv = null;
        t.mActivitySettingDebugInfo = null;
        t.tvMineTitle = null;

        // Uses the views saved at bind time because source is not kept to look them up again.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
