/*
 * Binds eight views of a VideoDialogRewardActivity into its fields and sends clicks on the close
 * icon and the reward button to the activity's onClose, passing the clicked view. Views are looked
 * up under the window's decor view unless a source view is given, and a lookup fails with
 * IllegalStateException when an id is missing or has the wrong type. unbind nulls the fields,
 * detaches both listeners, and throws if it is called again.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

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

public class VideoDialogRewardActivity_ViewBinding implements Unbinder {
    private VideoDialogRewardActivity target;

    /**
     * Both are kept only so unbind can detach their listeners.
     */
    private View closeView;
    private View rewardBtnView;

    @UiThread
    public VideoDialogRewardActivity_ViewBinding(VideoDialogRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDialogRewardActivity_ViewBinding(final VideoDialogRewardActivity target, View source) {
        this.target = target;

        target.tvAwardCoin = Utils.findRequiredViewAsType(source, R.id.tv_award_coin, "field 'tvAwardCoin'", TextView.class);
        // Found as a plain View because it gets both the field assignment and a click listener.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClose'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose(v);
            }
        });

        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
        // The reward button is wired to the same onClose as the close icon, so both clicks take
        // one path unless onClose inspects the view.
        view = Utils.findRequiredView(source, R.id.ll_get_reward_btn, "field 'mLlGetRewareBtn' and method 'onClose'");
        target.mLlGetRewareBtn = Utils.castView(view, R.id.ll_get_reward_btn, "field 'mLlGetRewareBtn'", LinearLayout.class);
        rewardBtnView = view;
        // Debounced: a click arriving before the previous click's posted re-enable runs is
        // dropped, and that gate is shared with the close listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose(v);
            }
        });

        target.tvMyCoins = Utils.findRequiredViewAsType(source, R.id.tv_my_coins, "field 'tvMyCoins'", TextView.class);
        target.iv_light = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'iv_light'", ImageView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.anchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'anchor'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDialogRewardActivity target = this.target;
        // this.target serves as the bound flag; it is cleared before the fields so a repeat call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAwardCoin = null;
        target.mIvClose = null;
        target.mFlAdContainer = null;
        target.mLlGetRewareBtn = null;
        target.tvMyCoins = null;
        target.iv_light = null;
        target.rlContainer = null;
        target.anchor = null;

        // Detaching the listeners releases the activity they capture.
        closeView.setOnClickListener(null);
        closeView = null;
        rewardBtnView.setOnClickListener(null);
        rewardBtnView = null;
    }
}
