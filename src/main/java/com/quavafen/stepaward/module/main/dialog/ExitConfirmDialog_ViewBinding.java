/*
 * Fills ExitConfirmDialog's view fields from a root view and routes its close, cancel and receive
 * buttons to onClose through debouncing click listeners. unbind nulls the dialog's fields and
 * removes the three listeners, and it may run only once after construction.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class ExitConfirmDialog_ViewBinding implements Unbinder {
  private ExitConfirmDialog target;

  private View closeView;

  private View cancelView;

  private View receiveView;

  @UiThread
  public ExitConfirmDialog_ViewBinding(ExitConfirmDialog target) {
    // The decor view is the lookup root, so the content view must already be set.
    // ExitConfirmDialog sets it before it calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitConfirmDialog_ViewBinding(final ExitConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and its message names the field.
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", ViewGroup.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    // The close image is looked up once and then cast, because it is both the mIvCloseBtn field
    // and a click target.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mIvCloseBtn' and method 'onClose'");
    target.mIvCloseBtn = Utils.castView(view, R.id.btn_close, "field 'mIvCloseBtn'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClose'");
    cancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive, "method 'onClose'");
    receiveView = view;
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
    // Keeps target in a local before the field is cleared, so the dialog's view fields can still
    // be nulled below.
    ExitConfirmDialog target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_container = null;
    target.mIvHeadIcon = null;
    target.mIvCloseBtn = null;
    target.mTvTitle = null;
    target.mTvContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
