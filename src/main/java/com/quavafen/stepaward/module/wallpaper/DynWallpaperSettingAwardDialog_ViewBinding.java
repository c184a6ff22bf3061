/*
 * Connects the award dialog's fields and confirm button to its layout. The constructor looks up
 * each required view by id in source and assigns it to the matching field on target. It routes
 * confirm clicks through a debouncing listener to onConfirmClick. unbind reverses this: it drops
 * the target, clears the fields and detaches the click listener.
 */
package com.quavafen.stepaward.module.wallpaper;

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

public class DynWallpaperSettingAwardDialog_ViewBinding implements Unbinder {
  private DynWallpaperSettingAwardDialog target;

  private View confirmBtnView;

  @UiThread
  public DynWallpaperSettingAwardDialog_ViewBinding(DynWallpaperSettingAwardDialog target) {
    // Uses the window's decor view as source, so ids are searched across the whole window. The
    // content view must already be set, because the required-view lookups throw when an id is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynWallpaperSettingAwardDialog_ViewBinding(final DynWallpaperSettingAwardDialog target, View source) {
    this.target = target;

    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_coin_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_coin_award_dialog_light, "field 'mIvLight'", ImageView.class);
    target.mTvAwardCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin_award, "field 'mTvAwardCoin'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onConfirmClick'");
    this.confirmBtnView = view;
    // DebouncingOnClickListener ignores a click that lands right after another, so a quick double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynWallpaperSettingAwardDialog target = this.target;
    // unbind works once; a second call throws instead of clearing again.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mFlAdLayout = null;
      target.mIvLight = null;
      target.mTvAwardCoin = null;
      this.confirmBtnView.setOnClickListener(null);
      this.confirmBtnView = null;
    }
  }
}
