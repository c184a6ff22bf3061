/*
 * Binds SignActivity's layout into its fields: the title, the seven-day sign area and its tips, a
 * hot-activity ad container with its recommend text, three flow ad containers and the award row.
 * Clicks on the notice image and the back image both go to one onClick(View) method, which has to
 * tell them apart by the view it receives. The binding keeps noticeView and backView itself, so
 * unbind can clear the activity's fields first and then remove both listeners.
 */
package com.quavafen.stepaward.module.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    private View noticeView;
    private View backView;

    @UiThread
    public SignActivity_ViewBinding(SignActivity target) {
        // The decor view contains the layout only once the content view is set, so this
        // constructor must run after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlSign7dayLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_7day_layout, "field 'mLlSign7dayLayout'", LinearLayout.class);
        // One lookup serves both the field and the listener, and the description names both uses,
        // so an error for a missing iv_notice reports both.
        View tmpView = Utils.findRequiredView(source, R.id.iv_notice, "field 'mIvNotice' and method 'onClick'");
        target.mIvNotice = Utils.castView(tmpView, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
        // A second reference to the same view as target.mIvNotice, kept because unbind nulls that
        // field before it removes this listener.
        noticeView = tmpView;
        // The debounce ignores a quick second tap, so onClick sees it once.
        tmpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvSignDayCountTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_count_tip, "field 'mTvSignDayCountTip'", TextView.class);
        target.mFlHotActivityAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_hot_acivity_layout, "field 'mFlHotActivityAdLayout'", FrameLayout.class);
        target.mTvHotActivityRecommend = Utils.findRequiredViewAsType(source, R.id.tv_hot_acivity_recommend, "field 'mTvHotActivityRecommend'", TextView.class);
        target.mTvSign7DayTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_7day_tip, "field 'mTvSign7DayTip'", TextView.class);
        // The three flow ad containers use three separate ids, numbered 1 to 3, and each one must
        // exist or construction throws.
        target.mFlFlowActivityAdLayout1 = Utils.findRequiredViewAsType(source, R.id.fl_flow_acivity_layout1, "field 'mFlFlowActivityAdLayout1'", FrameLayout.class);
        target.mFlFlowActivityAdLayout2 = Utils.findRequiredViewAsType(source, R.id.fl_flow_acivity_layout2, "field 'mFlFlowActivityAdLayout2'", FrameLayout.class);
        target.mFlFlowActivityAdLayout3 = Utils.findRequiredViewAsType(source, R.id.fl_flow_acivity_layout3, "field 'mFlFlowActivityAdLayout3'", FrameLayout.class);
        target.mLlActivityAward = Utils.findRequiredViewAsType(source, R.id.ll_activity_award, "field 'mLlActivityAward'", LinearLayout.class);

        // backView is the back image, bound only for its click. Unlike noticeView, it has no field
        // on target.
        backView = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated unbind throws instead of calling
        // setOnClickListener on noticeView or backView after they were nulled.
        this.target = null;

        target.mTvTitle = null;
        target.mLlSign7dayLayout = null;
        target.mIvNotice = null;
        target.mTvSignDayCountTip = null;
        target.mFlHotActivityAdLayout = null;
        target.mTvHotActivityRecommend = null;
        target.mTvSign7DayTip = null;
        target.mFlFlowActivityAdLayout1 = null;
        target.mFlFlowActivityAdLayout2 = null;
        target.mFlFlowActivityAdLayout3 = null;
        target.mLlActivityAward = null;

        // Each anonymous listener captures target, so both must be removed to drop every reference
        // to the activity that the views hold.
        noticeView.setOnClickListener(null);
        noticeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
