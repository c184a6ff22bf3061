/*
 * Wires AutoOpenAdDialogActivity's fields to its layout: an ad container, a TickerView reward
 * title with left and right text, and two text buttons. Clicks on the two buttons and the close
 * icon go to onViewClicked, which tells them apart by the clicked view. Each required lookup
 * throws, naming the field, if the view is absent or of the wrong class. unbind may run once and
 * clears the fields and all three listeners.
 */
package com.quavafen.stepaward.module.dialog.autoOpenAd;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

public class AutoOpenAdDialogActivity_ViewBinding implements Unbinder {
  @UiThread
  public AutoOpenAdDialogActivity_ViewBinding(AutoOpenAdDialogActivity target) {
    // Uses the window's decor view as root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoOpenAdDialogActivity_ViewBinding(final AutoOpenAdDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_auto_open_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    // The layout must hold the ad SDK's TickerView at this id; any other view class makes the cast
    // fail with an exception.
    target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_auto_open_ad_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
    target.mTvCoinTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_auto_open_ad_dialog_title_left, "field 'mTvCoinTitleLeft'", TextView.class);
    target.mTvCoinTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_auto_open_ad_dialog_title_right, "field 'mTvCoinTitleRight'", TextView.class);
    // The button is both a field and a click target, so the same view is cast and also kept in
    // readNowView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_auto_open_ad_read_now_btn, "field 'mTvButton' and method 'onViewClicked'");
    target.mTvButton = Utils.castView(view, R.id.tv_auto_open_ad_read_now_btn, "field 'mTvButton'", TextView.class);
    readNowView = view;
    // Debouncing drops a repeated tap that comes before the previous one is cleared, so one press
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_open_get_more, "field 'mTvSubButton' and method 'onViewClicked'");
    target.mTvSubButton = Utils.castView(view, R.id.tv_auto_open_get_more, "field 'mTvSubButton'", TextView.class);
    getMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icon has no activity field; closeView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_auto_open_ad_dialog_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoOpenAdDialogActivity target = this.target;
    // Calling unbind twice throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdLayout = null;
    target.mTvCoinTitleReward = null;
    target.mTvCoinTitleLeft = null;
    target.mTvCoinTitleRight = null;
    target.mTvButton = null;
    target.mTvSubButton = null;

    // Detaching listeners lets the activity be released even if these views outlive it.
    readNowView.setOnClickListener(null);
    readNowView = null;
    getMoreView.setOnClickListener(null);
    getMoreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }

  /**
   * Set in the constructor, cleared by unbind.
   */
  private AutoOpenAdDialogActivity target;

  private View readNowView;

  private View getMoreView;

  private View closeView;
}
