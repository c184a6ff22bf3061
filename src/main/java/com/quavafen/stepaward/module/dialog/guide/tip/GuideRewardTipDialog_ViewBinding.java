/*
 * Finds the two text views of the guide reward tip dialog, stores them in its fields and clears
 * them again on unbind; no click handling is bound here.
 */
package com.quavafen.stepaward.module.dialog.guide.tip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class GuideRewardTipDialog_ViewBinding implements Unbinder {
    private GuideRewardTipDialog target;

    @UiThread
    public GuideRewardTipDialog_ViewBinding(GuideRewardTipDialog target) {
        // The decor view is the search root, so the layout must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideRewardTipDialog_ViewBinding(GuideRewardTipDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the quoted field if the id is missing or the view is
        // not a TextView.
        target.mTvRmbContent = Utils.findRequiredViewAsType(source, R.id.tv_rmb_content, "field 'mTvRmbContent'", TextView.class);
        target.mTvRewardContent = Utils.findRequiredViewAsType(source, R.id.tv_reward_content, "field 'mTvRewardContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideRewardTipDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first means a second unbind throws instead of clearing twice.
        this.target = null;

        target.mTvRmbContent = null;
        target.mTvRewardContent = null;
    }
}
