/*
 * Wires CoinAwardDialogActivity's fields to its layout: an ad container, a light image, a
 * TickerView reward title with left and right text, content title and tip text, and a get-coin
 * button. Clicks on that button and the close icon both go to onViewClicked, which tells them
 * apart by view id. Each required lookup throws, naming the field, when the view is missing or of
 * the wrong class. unbind may run only once and reverses the bindings.
 */
package com.quavafen.stepaward.module.dialog.coinAward;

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

public class CoinAwardDialogActivity_ViewBinding implements Unbinder {
  @UiThread
  public CoinAwardDialogActivity_ViewBinding(CoinAwardDialogActivity target) {
    // The decor view is the search root, so the dialog's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinAwardDialogActivity_ViewBinding(final CoinAwardDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_coin_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_coin_award_dialog_light, "field 'mIvLight'", ImageView.class);
    // Requires the ad SDK's TickerView at this id; a plain TextView there makes the cast throw.
    target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
    target.mTvCoinTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title_left, "field 'mTvCoinTitleLeft'", TextView.class);
    target.mTvCoinTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title_right, "field 'mTvCoinTitleRight'", TextView.class);
    // The get-coin button serves as both field and click target; the same view is kept in
    // getCoinView for detaching later.
    view = Utils.findRequiredView(source, R.id.tv_coin_award_dialog_get_coin_btn, "field 'mTvButton' and method 'onViewClicked'");
    target.mTvButton = Utils.castView(view, R.id.tv_coin_award_dialog_get_coin_btn, "field 'mTvButton'", TextView.class);
    getCoinView = view;
    // Debouncing ignores a tap that lands while a previous one is still pending, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content title and tip are bound without listeners, so taps on them do nothing here.
    target.mTvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_content_title, "field 'mTvContentTitle'", TextView.class);
    target.mTvContentTip = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_content_tip, "field 'mTvContentTip'", TextView.class);
    // The close icon has no field, only the closeView reference used by unbind.
    view = Utils.findRequiredView(source, R.id.iv_coin_award_dialog_close, "method 'onViewClicked'");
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
    CoinAwardDialogActivity target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdLayout = null;
    target.mIvLight = null;
    target.mTvCoinTitleReward = null;
    target.mTvCoinTitleLeft = null;
    target.mTvCoinTitleRight = null;
    target.mTvButton = null;
    target.mTvContentTitle = null;
    target.mTvContentTip = null;

    getCoinView.setOnClickListener(null);
    getCoinView = null;
    // Only the two clicked views had listeners, so only they are detached here.
    closeView.setOnClickListener(null);
    closeView = null;
  }

  private CoinAwardDialogActivity target;

  private View getCoinView;

  private View closeView;
}
