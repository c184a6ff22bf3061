/*
 * Binds the guide reward dialog activity's views into its fields and sends taps on the read-now
 * button to onViewClicked, then undoes both on unbind. The constructor finds every view from one
 * root view and casts each to its declared widget type. It also keeps the button in viewReadNowBtn
 * so that unbind can detach its listener. Construction must happen after the activity's content
 * view is set, and unbind may run only once.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

public class GuideShowRewardDialogActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already released.
     */
    private GuideShowRewardDialogActivity target;

    private View viewReadNowBtn;

    @UiThread
    public GuideShowRewardDialogActivity_ViewBinding(GuideShowRewardDialogActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be inflated
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideShowRewardDialogActivity_ViewBinding(final GuideShowRewardDialogActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, when the id
        // is absent or the view has another type.
        target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_guide_reward_layout, "field 'mFlAdLayout'", FrameLayout.class);
        target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_guide_reward_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
        view = Utils.findRequiredView(source, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton' and method 'onViewClicked'");
        target.mTvButton = Utils.castView(view, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton'", TextView.class);
        viewReadNowBtn = view;
        // The debouncing listener drops taps that arrive before the main thread re-enables clicks,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_award_loading, "field 'mLoadingLayout'", LinearLayout.class);
        target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.pb_award_loading_progress, "field 'mLoadingBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideShowRewardDialogActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind call fails the check above.
        this.target = null;

        target.mFlAdLayout = null;
        target.mTvCoinTitleReward = null;
        target.mTvButton = null;
        target.mLoadingLayout = null;
        target.mLoadingBar = null;

        // Detaching the listener drops its captured reference to the activity.
        viewReadNowBtn.setOnClickListener(null);
        viewReadNowBtn = null;
    }
}
