/*
 * Binds WithdrawActivity's title text and nav view to its layout. It sends debounced back-button
 * clicks to the activity's onClick with the clicked view. unbind drops the target, clears both
 * fields and removes the click listener.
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

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View imgBackView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Looks ids up across the whole window through the decor view, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // title_nav is bound as a plain View with no cast, so any view type in the layout fits this
    // field.
    target.mNav = Utils.findRequiredView(source, R.id.title_nav, "field 'mNav'");
    View view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    this.imgBackView = view;
    // Quick repeat taps within the debounce window reach onClick only once.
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
    WithdrawActivity target = this.target;
    // unbind works once; a second call throws.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mTvTitle = null;
      target.mNav = null;
      this.imgBackView.setOnClickListener(null);
      this.imgBackView = null;
    }
  }
}
