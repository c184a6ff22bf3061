/*
 * Binds the sign-in result dialog activity's ad container, reward ticker, multiplier text, light
 * image, loading views and button container into its fields. Taps on the more, double and give-up
 * buttons go to the shared onViewClicked handler. The give-up button is looked up only for its
 * click, so it has no activity field and is held only in viewGiveUp. Lookups start from one root
 * view, and unbind reverses everything: it nulls eleven fields, then removes three listeners.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

public class SignInResultDialogActivity_ViewBinding implements Unbinder {
    private SignInResultDialogActivity target;

    /**
     * One entry per clickable view, kept so unbind can detach the listeners after the activity
     * fields are gone.
     */
    private View viewMoreBtn;
    private View viewDoubleBtn;
    private View viewGiveUp;

    @UiThread
    public SignInResultDialogActivity_ViewBinding(SignInResultDialogActivity target) {
        // Starts the search at the window decor view, which requires the layout to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInResultDialogActivity_ViewBinding(final SignInResultDialogActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws IllegalStateException, naming the quoted field, if its id
        // is missing or the view has another class.
        target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_sign_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
        target.mRlDoubleBtn = Utils.findRequiredViewAsType(source, R.id.rl_sign_award_double_btn, "field 'mRlDoubleBtn'", RelativeLayout.class);
        // SignView has no import, so it resolves to the class in this package.
        target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
        target.tvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin, "field 'tvRewardCoin'", TickerView.class);
        target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
        // The view is fetched once and then cast, so the same instance serves as both the field
        // and the click target.
        view = Utils.findRequiredView(source, R.id.tv_more_btn, "field 'tvMoreBtn' and method 'onViewClicked'");
        target.tvMoreBtn = Utils.castView(view, R.id.tv_more_btn, "field 'tvMoreBtn'", TextView.class);
        viewMoreBtn = view;
        // Debouncing lets only the first of several rapid taps reach onViewClicked until the main
        // thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_double_btn, "field 'mTvSignDoubleBtn' and method 'onViewClicked'");
        target.mTvSignDoubleBtn = Utils.castView(view, R.id.tv_double_btn, "field 'mTvSignDoubleBtn'", TextView.class);
        viewDoubleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Lottie loading animation and its layout are held as separate fields, so each can be
        // handled on its own.
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mLoadingView'", LottieAnimationView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadingLayout'", RelativeLayout.class);
        target.mDoubleBtnContainer = Utils.findRequiredViewAsType(source, R.id.rl_double_btn_container, "field 'mDoubleBtnContainer'", RelativeLayout.class);
        // Only the click is bound here, so a missing id still throws but nothing on the activity
        // refers to this view.
        view = Utils.findRequiredView(source, R.id.tv_give_up, "method 'onViewClicked'");
        viewGiveUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInResultDialogActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.mFlAdLayout = null;
        target.mRlDoubleBtn = null;
        target.signView = null;
        target.tvRewardCoin = null;
        target.tvMultiple = null;
        target.tvMoreBtn = null;
        target.ivLight = null;
        target.mTvSignDoubleBtn = null;
        target.mLoadingView = null;
        target.mLoadingLayout = null;
        target.mDoubleBtnContainer = null;

        // Removing the listeners drops their captured reference to the activity.
        viewMoreBtn.setOnClickListener(null);
        viewMoreBtn = null;
        viewDoubleBtn.setOnClickListener(null);
        viewDoubleBtn = null;
        viewGiveUp.setOnClickListener(null);
        viewGiveUp = null;
    }
}
