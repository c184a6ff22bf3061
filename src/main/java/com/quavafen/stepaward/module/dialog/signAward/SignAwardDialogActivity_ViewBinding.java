/*
 * Binds views from a SignAwardDialogActivity's layout into that activity's fields, wires the
 * double-reward button and the close icon to its onViewClicked handler, and undoes both on unbind.
 * The one-argument constructor passes the window's decor view as the search root, so the
 * activity's content view must already be set when it runs. unbind clears the fields and detaches
 * both click listeners, and may run only once per binding instance.
 */
package com.quavafen.stepaward.module.dialog.signAward;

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
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

public class SignAwardDialogActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SignAwardDialogActivity target;

    /**
     * Both view fields are kept only so unbind can detach their listeners, which capture the
     * activity.
     */
    private View doubleBtnView;
    private View closeView;

    @UiThread
    public SignAwardDialogActivity_ViewBinding(SignAwardDialogActivity target) {
        // The decor view spans the whole window, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignAwardDialogActivity_ViewBinding(final SignAwardDialogActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view
        // is not of the given class; the quoted text names the field in that message.
        target.mRlSignLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_award_dialog_layout, "field 'mRlSignLayout'", RelativeLayout.class);
        target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_sign_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
        target.mLlSign7dayLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_7day_layout, "field 'mLlSign7dayLayout'", LinearLayout.class);
        target.mTvSignTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_title, "field 'mTvSignTitleReward'", TickerView.class);
        target.mTvSignTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_title_left, "field 'mTvSignTitleLeft'", TextView.class);
        target.mTvSignTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_title_right, "field 'mTvSignTitleRight'", TextView.class);
        target.mTvSignContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_content, "field 'mTvSignContent'", TextView.class);

        // The double-reward button needs both a field and a click handler, so it is found once as
        // a plain View, cast for the field, and kept in doubleBtnView for unbind.
        View view = Utils.findRequiredView(source, R.id.rl_sign_award_double_btn, "field 'mRlDoubleBtn' and method 'onViewClicked'");
        target.mRlDoubleBtn = Utils.castView(view, R.id.rl_sign_award_double_btn, "field 'mRlDoubleBtn'", RelativeLayout.class);
        doubleBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_sign_award_dialog_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_sign_award_dialog_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        // The close icon shares onViewClicked with the double button, so any difference in
        // handling has to come from the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_dialog_count_down, "field 'mTvCountDown'", TextView.class);
        target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_sign_award_dialog_7day_light, "field 'mIvLight'", ImageView.class);
        target.mTvDoubleBtn = Utils.findRequiredViewAsType(source, R.id.tv_sign_award_double_btn, "field 'mTvDoubleBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignAwardDialogActivity target = this.target;
        // A second unbind finds target already null and throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlSignLayout = null;
        target.mFlAdLayout = null;
        target.mLlSign7dayLayout = null;
        target.mTvSignTitleReward = null;
        target.mTvSignTitleLeft = null;
        target.mTvSignTitleRight = null;
        target.mTvSignContent = null;
        target.mRlDoubleBtn = null;
        target.mIvClose = null;
        target.mTvCountDown = null;
        target.mIvLight = null;
        target.mTvDoubleBtn = null;

        // Removing the listeners means the views no longer reference the activity through them.
        doubleBtnView.setOnClickListener(null);
        doubleBtnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
