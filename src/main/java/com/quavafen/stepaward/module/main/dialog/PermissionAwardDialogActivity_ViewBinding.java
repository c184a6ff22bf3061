/*
 * Binds six view fields of PermissionAwardDialogActivity, including an ad layout, a light image
 * and a TickerView reward title. It also routes the activity's get-coin button and close image to
 * onViewClicked through debouncing click listeners. All lookups happen under one root view, and
 * each throws if its id is missing or the view has another type. unbind may run once, and it nulls
 * the fields and removes both listeners.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

public class PermissionAwardDialogActivity_ViewBinding implements Unbinder {
  private PermissionAwardDialogActivity target;

  private View getCoinView;

  private View closeView;

  @UiThread
  public PermissionAwardDialogActivity_ViewBinding(PermissionAwardDialogActivity target) {
    // Uses the activity window's decor view as the lookup root, so setContentView must have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionAwardDialogActivity_ViewBinding(final PermissionAwardDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_coin_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_coin_award_dialog_light, "field 'mIvLight'", ImageView.class);
    // The reward title is bound as the ad SDK's TickerView, so the view with this id in the layout
    // must be of that type.
    target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
    target.mTvCoinTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title_left, "field 'mTvCoinTitleLeft'", TextView.class);
    target.mTvCoinTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title_right, "field 'mTvCoinTitleRight'", TextView.class);
    // The get-coin button is looked up once and then cast, because it is both the mTvButton field
    // and a click target.
    view = Utils.findRequiredView(source, R.id.tv_coin_award_dialog_get_coin_btn, "field 'mTvButton' and method 'onViewClicked'");
    target.mTvButton = Utils.castView(view, R.id.tv_coin_award_dialog_get_coin_btn, "field 'mTvButton'", TextView.class);
    getCoinView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close image has no field. It is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_coin_award_dialog_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the activity's fields can still be nulled after this.target is cleared. A
    // second call throws.
    PermissionAwardDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdLayout = null;
    target.mIvLight = null;
    target.mTvCoinTitleReward = null;
    target.mTvCoinTitleLeft = null;
    target.mTvCoinTitleRight = null;
    target.mTvButton = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    getCoinView.setOnClickListener(null);
    getCoinView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
