/*
 * Binds WithdrawDetailActivity's title text and status bar view to its layout. It sends
 * back-button clicks to onClick through a debouncing listener. unbind drops the target, clears
 * both fields and detaches the listener, and it may be called only once.
 */
package com.quavafen.stepaward.module.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  private View imgBackView;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    // The decor view is the lookup root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // bar_status_bar is held as a plain View with no type check, so the layout can use any view
    // there.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    View view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    this.imgBackView = view;
    // The debouncing listener passes on only the first of several rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mTvTitle = null;
      target.mStatusBar = null;
      this.imgBackView.setOnClickListener(null);
      this.imgBackView = null;
    }
  }
}
