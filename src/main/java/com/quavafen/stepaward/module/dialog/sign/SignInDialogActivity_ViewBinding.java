/*
 * Binds the sign-in dialog activity's ad container, sign view, buttons and tip texts into its
 * fields. Taps on the close icon and on the normal sign, more and advance sign buttons all go to
 * one onViewClicked handler, which receives the tapped view. Each clickable view is stored on the
 * activity and also kept in a private field here. That lets unbind null the nine activity fields
 * first and then detach the four listeners. The lookups run against one root view in the order
 * shown and stop at the first missing or mistyped view.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class SignInDialogActivity_ViewBinding implements Unbinder {
    private SignInDialogActivity target;

    /**
     * Kept here so unbind can remove the listeners after it has already nulled the matching
     * activity fields.
     */
    private View viewDialogCloseBtn;
    private View viewNormalSign;
    private View viewMoreBtn;
    private View viewAdvanceSignBtn;

    @UiThread
    public SignInDialogActivity_ViewBinding(SignInDialogActivity target) {
        // Uses the window decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInDialogActivity_ViewBinding(final SignInDialogActivity target, View source) {
        this.target = target;

        View view;
        target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_sign_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
        // Lookup and cast are separate steps so one view can be stored in the field and also get a
        // listener; castView throws IllegalStateException if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_dialog_close_btn, "field 'ivDialogClose' and method 'onViewClicked'");
        target.ivDialogClose = Utils.castView(view, R.id.iv_dialog_close_btn, "field 'ivDialogClose'", ImageView.class);
        viewDialogCloseBtn = view;
        // The debouncing listener ignores a tap that arrives before clicks are re-enabled on the
        // main thread. Its enabled flag is shared by every such listener, so a near-simultaneous
        // tap on another bound button is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlDoubleBtn = Utils.findRequiredViewAsType(source, R.id.rl_sign_award_double_btn, "field 'mRlDoubleBtn'", RelativeLayout.class);
        // SignView has no import, so it resolves to the class in this package.
        target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
        view = Utils.findRequiredView(source, R.id.tv_normal_sign, "field 'mTvNormalSignBtn' and method 'onViewClicked'");
        target.mTvNormalSignBtn = Utils.castView(view, R.id.tv_normal_sign, "field 'mTvNormalSignBtn'", TextView.class);
        viewNormalSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_btn, "field 'tvMoreBtn' and method 'onViewClicked'");
        target.tvMoreBtn = Utils.castView(view, R.id.tv_more_btn, "field 'tvMoreBtn'", TextView.class);
        viewMoreBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookups like this one carry no listener, so unbind only nulls the field.
        target.tvTodayRemain = Utils.findRequiredViewAsType(source, R.id.tv_today_remain, "field 'tvTodayRemain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_advance_sign_btn, "field 'mTvAdvanceSignBtn' and method 'onViewClicked'");
        // This button is bound as a LinearLayout rather than a TextView, so the element with this
        // id must be a LinearLayout or a subclass, or the cast throws.
        target.mTvAdvanceSignBtn = Utils.castView(view, R.id.tv_advance_sign_btn, "field 'mTvAdvanceSignBtn'", LinearLayout.class);
        viewAdvanceSignBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAdvanceSignTip = Utils.findRequiredViewAsType(source, R.id.tv_advance_sign_tip, "field 'mTvAdvanceSignTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInDialogActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else makes a repeated unbind throw rather than run
        // twice.
        this.target = null;

        target.mFlAdLayout = null;
        target.ivDialogClose = null;
        target.mRlDoubleBtn = null;
        target.signView = null;
        target.mTvNormalSignBtn = null;
        target.tvMoreBtn = null;
        target.tvTodayRemain = null;
        target.mTvAdvanceSignBtn = null;
        target.mTvAdvanceSignTip = null;

        // The listeners capture the activity, so detaching them stops the views from keeping it
        // reachable.
        viewDialogCloseBtn.setOnClickListener(null);
        viewDialogCloseBtn = null;
        viewNormalSign.setOnClickListener(null);
        viewNormalSign = null;
        viewMoreBtn.setOnClickListener(null);
        viewMoreBtn = null;
        viewAdvanceSignBtn.setOnClickListener(null);
        viewAdvanceSignBtn = null;
    }
}
