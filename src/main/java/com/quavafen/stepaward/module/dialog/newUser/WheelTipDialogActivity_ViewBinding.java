/*
 * Attaches click listeners to the wheel tip dialog's button and close icon, and both route to the
 * single onViewClick handler, which receives the tapped view. unbind removes the listeners again.
 * No view is stored in a field of the activity, so only the two views kept here need clearing.
 */
package com.quavafen.stepaward.module.dialog.newUser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class WheelTipDialogActivity_ViewBinding implements Unbinder {
    private WheelTipDialogActivity target;

    private View viewWheelTipBtn;
    private View viewWheelTipClose;

    @UiThread
    public WheelTipDialogActivity_ViewBinding(WheelTipDialogActivity target) {
        // Requires the activity's content view to exist, because the lookups start at the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WheelTipDialogActivity_ViewBinding(final WheelTipDialogActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is absent; the quoted text names the handler in
        // that message.
        view = Utils.findRequiredView(source, R.id.iv_wheel_tip_btn, "method 'onViewClick'");
        viewWheelTipBtn = view;
        // Debouncing discards taps that arrive before clicks are re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wheel_tip_close, "method 'onViewClick'");
        viewWheelTipClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // No activity fields are bound, so the target is only checked and nulled to mark the
        // binding released.
        if (this.target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewWheelTipBtn.setOnClickListener(null);
        viewWheelTipBtn = null;
        viewWheelTipClose.setOnClickListener(null);
        viewWheelTipClose = null;
    }
}
