/*
 * Binds MineFragment's view fields to views found under a root view, and sends taps on ten of
 * those views to the fragment's single onViewClicked handler. The constructor looks up every view
 * by id and casts the ones stored in typed fields. It also keeps each clickable view in a private
 * field so that unbind can later detach its listener. unbind may be called only once; afterwards
 * every fragment field set here is null and no bound view holds a listener that points back at the
 * fragment.
 */
package com.quavafen.stepaward.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.mine.view.ActivityEntranceConfigView;
import com.quavafen.stepaward.module.mine.view.MarqueeTextView;
import com.obraren.sceneadsdk.support.functions.jindou_pendant.view.JindouFloatView;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object from construction until
 * teardown and calls unbind exactly once.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value here is how unbind
     * detects a second call.
     */
    private MineFragment target;

    /**
     * Each field keeps one clickable view only so that unbind can remove its listener. The last
     * five views have no fragment field, so these private fields are the only references this
     * class holds to them.
     */
    private View     goSignView;
    private View     mineTitleView;
    private View     enterInviteCodeView;
    private View     guideWithdrawBtnView;
    private View     withdrawComplaintView;
    private View     newUserSignView;
    private View     settingView;
    private View     withdrawDetailView;
    private View     withdrawProblemView;
    private View     withdrawMoneyTitleView;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.mm_view = Utils.findRequiredViewAsType(source, R.id.mm_view, "field 'mm_view'", RelativeLayout.class);
        target.llWithdrawContent = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_content, "field 'llWithdrawContent'", LinearLayout.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TickerView.class);
        target.rlNewUserWithdrawTips = Utils.findRequiredViewAsType(source, R.id.rl_new_user_withdraw_tips, "field 'rlNewUserWithdrawTips'", RelativeLayout.class);
        // Views that are both a field and a click target are fetched once untyped and then cast
        // for the field, so the field and the listener refer to the same instance.
        View view1 = Utils.findRequiredView(source, R.id.tv_go_sign, "field 'tvGoSign' and method 'onViewClicked'");
        target.tvGoSign = Utils.castView(view1, R.id.tv_go_sign, "field 'tvGoSign'", TextView.class);
        goSignView = view1;
        // ButterKnife's debouncing listener ignores a click that arrives while the previous bound
        // click is still being handled on the main thread. All ten listeners call the same target
        // method, which must tell the sources apart by view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor parameter rather than the field, so the listener keeps the
                // fragment reachable until unbind removes it from the view.
                target.onViewClicked(v);
            }
        });

        target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
        target.tvNewUserSignTips = Utils.findRequiredViewAsType(source, R.id.tv_new_user_sign_tips, "field 'tvNewUserSignTips'", TextView.class);
        target.ivRedPackage = Utils.findRequiredViewAsType(source, R.id.iv_red_package, "field 'ivRedPackage'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_mine_title, "field 'tvMineTitle' and method 'onViewClicked'");
        target.tvMineTitle = Utils.castView(view2, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
        mineTitleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
        target.ivGoldPigAward = Utils.findRequiredViewAsType(source, R.id.iv_gold_pig_award, "field 'ivGoldPigAward'", ImageView.class);
        target.llRedPackageBox = Utils.findRequiredViewAsType(source, R.id.ll_red_package_box, "field 'llRedPackageBox'", LinearLayout.class);
        target.activityEntranceConfigView = Utils.findRequiredViewAsType(source, R.id.activity_entrance_config, "field 'activityEntranceConfigView'", ActivityEntranceConfigView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_enter_invite_code, "field 'tvEnterInviteCode' and method 'onViewClicked'");
        target.tvEnterInviteCode = Utils.castView(view3, R.id.tv_enter_invite_code, "field 'tvEnterInviteCode'", TextView.class);
        enterInviteCodeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rlGuideWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_guide_withdraw, "field 'rlGuideWithdraw'", RelativeLayout.class);
        target.tvGuideWithdrawContent = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_content, "field 'tvGuideWithdrawContent'", TextView.class);
        target.tvGuideWithdrawProgressContent = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_progress_content, "field 'tvGuideWithdrawProgressContent'", TextView.class);
        target.progressBarGuideWithdraw = Utils.findRequiredViewAsType(source, R.id.progress_guide_withdraw, "field 'progressBarGuideWithdraw'", ProgressBar.class);
        View view4 = Utils.findRequiredView(source, R.id.ll_guide_withdraw_btn, "field 'llGuideWithdrawBtn' and method 'onViewClicked'");
        target.llGuideWithdrawBtn = Utils.castView(view4, R.id.ll_guide_withdraw_btn, "field 'llGuideWithdrawBtn'", LinearLayout.class);
        guideWithdrawBtnView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvGuideWithdrawBtnContent = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_btn_content, "field 'tvGuideWithdrawBtnContent'", TextView.class);
        target.tvGuideWithdrawBtnCountDown = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_btn_count_down, "field 'tvGuideWithdrawBtnCountDown'", TextView.class);
        target.tvGuideWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_title, "field 'tvGuideWithdrawTitle'", TextView.class);
        target.jindouFloatView = Utils.findRequiredViewAsType(source, R.id.fl_jindou, "field 'jindouFloatView'", JindouFloatView.class);
        target.tvGuideWithdrawTitleGroup = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_title_group, "field 'tvGuideWithdrawTitleGroup'", TextView.class);
        target.tvGuideWithdrawContentGroup = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_content_group, "field 'tvGuideWithdrawContentGroup'", TextView.class);
        target.llProgressGuideWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_progress_guide_withdraw, "field 'llProgressGuideWithdraw'", LinearLayout.class);
        target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
        View view5 = Utils.findRequiredView(source, R.id.ll_withdraw_complaint, "field 'llWithdrawComplaint' and method 'onViewClicked'");
        target.llWithdrawComplaint = Utils.castView(view5, R.id.ll_withdraw_complaint, "field 'llWithdrawComplaint'", LinearLayout.class);
        withdrawComplaintView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");

        // view1 is reused as a scratch variable from here on. These five views are bound only for
        // their click handling, and the fragment gets no field for them.
        view1 = Utils.findRequiredView(source, R.id.tv_new_user_sign, "method 'onViewClicked'");
        newUserSignView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        settingView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.tv_withdraw_detail, "method 'onViewClicked'");
        withdrawDetailView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.iv_withdraw_problem, "method 'onViewClicked'");
        withdrawProblemView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.tv_withdraw_money_title, "method 'onViewClicked'");
        withdrawMoneyTitleView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call because the first call already nulled target.
     * CallSuper means an override must still call this so the fields and listeners get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before any other work, so the binding counts as cleared even if a later
        // step throws.
        target = null;

        // Only the fragment fields assigned in the constructor are cleared; the rest of the
        // fragment's state is left untouched.
        t.mm_view = null;
        t.llWithdrawContent = null;
        t.tvCoin = null;
        t.rlNewUserWithdrawTips = null;
        t.tvGoSign = null;
        t.tvTransferMoney = null;
        t.tvNewUserSignTips = null;
        t.ivRedPackage = null;
        t.tvMineTitle = null;
        t.flAdContainer = null;
        t.ivGoldPigAward = null;
        t.llRedPackageBox = null;
        t.activityEntranceConfigView = null;
        t.tvEnterInviteCode = null;
        t.rlGuideWithdraw = null;
        t.tvGuideWithdrawContent = null;
        t.tvGuideWithdrawProgressContent = null;
        t.progressBarGuideWithdraw = null;
        t.llGuideWithdrawBtn = null;
        t.tvGuideWithdrawBtnContent = null;
        t.tvGuideWithdrawBtnCountDown = null;
        t.tvGuideWithdrawTitle = null;
        t.jindouFloatView = null;
        t.tvGuideWithdrawTitleGroup = null;
        t.tvGuideWithdrawContentGroup = null;
        t.llProgressGuideWithdraw = null;
        t.tvMarquee = null;
        t.llWithdrawComplaint = null;
        t.mStatusBar = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the fragment. Without this, a view that is still alive would keep the destroyed fragment
        // reachable.
        goSignView.setOnClickListener(null);
        goSignView = null;
        mineTitleView.setOnClickListener(null);
        mineTitleView = null;
        enterInviteCodeView.setOnClickListener(null);
        enterInviteCodeView = null;
        guideWithdrawBtnView.setOnClickListener(null);
        guideWithdrawBtnView = null;
        withdrawComplaintView.setOnClickListener(null);
        withdrawComplaintView = null;
        newUserSignView.setOnClickListener(null);
        newUserSignView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        withdrawDetailView.setOnClickListener(null);
        withdrawDetailView = null;
        withdrawProblemView.setOnClickListener(null);
        withdrawProblemView = null;
        withdrawMoneyTitleView.setOnClickListener(null);
        withdrawMoneyTitleView = null;
    }
}
