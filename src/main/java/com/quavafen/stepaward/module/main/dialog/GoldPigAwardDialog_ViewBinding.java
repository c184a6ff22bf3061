/*
 * Binds GoldPigAwardDialog's ad container field and routes its reward and cancel text buttons to
 * onClose through debouncing click listeners. All lookups happen under one root view. unbind may
 * run once, and it nulls the field and removes both listeners.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class GoldPigAwardDialog_ViewBinding implements Unbinder {
  private GoldPigAwardDialog target;

  private View rewardView;

  private View cancelView;

  @UiThread
  public GoldPigAwardDialog_ViewBinding(GoldPigAwardDialog target) {
    // The decor view is the lookup root, so the dialog's content view must be set first, as
    // GoldPigAwardDialog.init does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldPigAwardDialog_ViewBinding(final GoldPigAwardDialog target, View source) {
    this.target = target;

    View view;
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    // Both buttons share onClose, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_gold_pig_reward_btn, "method 'onClose'");
    rewardView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_pig_cancel_btn, "method 'onClose'");
    cancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the dialog's field can still be nulled after this.target is cleared. A
    // second call throws.
    GoldPigAwardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdContainer = null;

    rewardView.setOnClickListener(null);
    rewardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
