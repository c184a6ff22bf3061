/*
 * Binds the web-view screen's views to fields of a CommonWebViewActivity and sends back-button
 * clicks to the activity's onClick. The constructor looks up each view by ID under a source view,
 * which is the window's decor view by default. unbind later nulls those fields and removes the
 * click listener. It can run only once, since a second call throws.
 */
package com.quavafen.stepaward.business.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavafen.stepaward.business.view.MultipleStatusView;
import com.quavafen.stepaward.business.view.ObservableWebView;
import com.obraren.stepaward.business.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button, which has no field on the
   * activity.
   */
  private View backButtonView;

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing. The typed lookups also throw if the view
    // has another class, so a layout change fails here rather than later through a null field.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mTitleBar'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mWebview'", ObservableWebView.class);
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.action_bar_menu_container, "field 'mMenuContainer'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mViewLoading = Utils.findRequiredView(source, R.id.layout_common_loading, "field 'mViewLoading'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backButtonView = view;
    // The debouncing listener ignores clicks that arrive before its queued re-enable runs on the
    // main thread, so a fast double tap on back reaches onClick once.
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
    CommonWebViewActivity target = this.target;
    // Reading and nulling target before anything else makes a second unbind fail fast, before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleBar = null;
    target.mTitleTv = null;
    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mWebview = null;
    target.mMenuContainer = null;
    target.mProgressBar = null;
    target.mViewLoading = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
