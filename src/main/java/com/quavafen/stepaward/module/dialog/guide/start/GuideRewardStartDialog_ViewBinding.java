/*
 * Wires the guide reward start dialog's views into its fields and sends taps on both the close
 * icon and the bottom button to the same onClose handler. The close icon is stored in a field and
 * also gets a click listener. The bottom button is looked up only for its click, so it has no
 * field and is held only in viewBottomBtn. unbind clears the four fields and both listeners, and
 * throws if it is called a second time.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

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

public class GuideRewardStartDialog_ViewBinding implements Unbinder {
    private GuideRewardStartDialog target;

    private View viewCloseBt;
    private View viewBottomBtn;

    @UiThread
    public GuideRewardStartDialog_ViewBinding(GuideRewardStartDialog target) {
        // Searches from the decor view, so the dialog's content must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideRewardStartDialog_ViewBinding(final GuideRewardStartDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes the lookup throw IllegalStateException,
        // and the quoted text names the field in the message.
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.rmb_num, "field 'moneyTv'", TextView.class);
        target.llGuideUserReward = Utils.findRequiredViewAsType(source, R.id.ll_guide_user_reward, "field 'llGuideUserReward'", LinearLayout.class);
        target.mFlAdLayoutWrapper = Utils.findRequiredViewAsType(source, R.id.fl_sign_award_ad_layout_wrapper, "field 'mFlAdLayoutWrapper'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.close_bt, "field 'btClose' and method 'onClose'");
        target.btClose = Utils.castView(view, R.id.close_bt, "field 'btClose'", ImageView.class);
        viewCloseBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose(v);
            }
        });
        // The description names only the method because this view is never assigned to a field;
        // the lookup still throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.bottom_btn, "method 'onClose'");
        viewBottomBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideRewardStartDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any repeat unbind throw.
        this.target = null;

        target.moneyTv = null;
        target.llGuideUserReward = null;
        target.mFlAdLayoutWrapper = null;
        target.btClose = null;

        // Removing the listeners releases the anonymous classes that hold the dialog.
        viewCloseBt.setOnClickListener(null);
        viewCloseBt = null;
        viewBottomBtn.setOnClickListener(null);
        viewBottomBtn = null;
    }
}
