/*
 * Binds the award dialog's views by ID into the activity's fields and routes clicks on close,
 * collect, double and give-up to onViewClicked. Each required lookup throws, with the quoted field
 * description, if the view is missing or has the wrong type. The clickable views are kept in
 * fields so that unbind can detach their listeners. unbind clears every bound field and throws if
 * it is called a second time.
 */
package com.quavafen.stepaward.module.networkDataUsage.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

public class FloatWindowPermissionAwardDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the already-cleared marker.
   */
  private FloatWindowPermissionAwardDialogActivity target;

  /**
   * Kept only so unbind can remove its click listener; the close view has no field on the
   * activity.
   */
  private View viewClose;

  private View viewGetCoinButton;

  private View viewDoubleButton;

  private View viewGiveUp;

  @UiThread
  public FloatWindowPermissionAwardDialogActivity_ViewBinding(
      FloatWindowPermissionAwardDialogActivity target) {
    // The default source is the window's decor view, so IDs are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloatWindowPermissionAwardDialogActivity_ViewBinding(
      final FloatWindowPermissionAwardDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_coin_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_coin_award_dialog_light, "field 'mIvLight'", ImageView.class);
    target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
    target.mTvCoinTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title_left, "field 'mTvCoinTitleLeft'", TextView.class);
    target.mTvCoinTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title_right, "field 'mTvCoinTitleRight'", TextView.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_coin_award_dialog_get_coin_btn, "field 'mTvButton' and method 'onViewClicked'");
    target.mTvButton = Utils.castView(view, R.id.tv_coin_award_dialog_get_coin_btn, "field 'mTvButton'", TextView.class);
    viewGetCoinButton = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the first, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_btn, "field 'mTvDouble' and method 'onViewClicked'");
    target.mTvDouble = Utils.castView(view, R.id.tv_double_btn, "field 'mTvDouble'", TextView.class);
    viewDoubleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onViewClicked'");
    target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    viewGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The close view is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_coin_award_dialog_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatWindowPermissionAwardDialogActivity target = this.target;
    // A second unbind fails loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdLayout = null;
    target.mIvLight = null;
    target.mTvCoinTitleReward = null;
    target.mTvCoinTitleLeft = null;
    target.mTvCoinTitleRight = null;
    target.mTvButton = null;
    target.mTvDouble = null;
    target.tvGiveUp = null;
    target.tvTitle = null;

    // Listeners are removed so the views no longer reference the activity after unbind.
    viewGetCoinButton.setOnClickListener(null);
    viewGetCoinButton = null;
    viewDoubleButton.setOnClickListener(null);
    viewDoubleButton = null;
    viewGiveUp.setOnClickListener(null);
    viewGiveUp = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
