/*
 * Binds the guide screen's reward text view by ID and routes debounced clicks on close and open to
 * onClick; unbind nulls that field, detaches both listeners, and throws if it is called twice.
 */
package com.quavafen.stepaward.module.networkDataUsage.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class FloatWindowPermissionGuideActivity_ViewBinding implements Unbinder {
  private FloatWindowPermissionGuideActivity target;

  private View viewClose;

  private View viewOpen;

  @UiThread
  public FloatWindowPermissionGuideActivity_ViewBinding(
      FloatWindowPermissionGuideActivity target) {
    // The views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloatWindowPermissionGuideActivity_ViewBinding(
      final FloatWindowPermissionGuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming rewardTv, if the view is missing or is not a TextView.
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'rewardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatWindowPermissionGuideActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardTv = null;

    // Detaching the listeners drops their references to the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
