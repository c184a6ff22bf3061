/*
 * Binds HappyStepMineFragment's layout: the constructor looks up views in source by resource id,
 * stores nine in the fragment's fields and attaches a debounced click listener to eleven,
 * including the iv_banner image. All listeners funnel into target.onViewClicked with the clicked
 * view, so that method dispatches on the view's id; for instance a tap on R.id.iv_banner reaches
 * it as onViewClicked(bannerView). unbind clears the fragment's fields, then removes each listener
 * and drops this class's own view references. The constructor needs an inflated layout containing
 * every id, and unbind may be called only once.
 */
package com.quavafen.stepaward.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class HappyStepMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
   */
  private HappyStepMineFragment target;

  /**
   * References to every clickable view, kept so unbind can remove their listeners; the
   * relativeLayout and banner views exist only here, not on the target.
   */
  private View nickNameView;
  private View avatarView;
  private View mineTitleView;
  private View logoutView;
  private View debugInfoView;
  private View logoutZxView;
  private View relativeLayoutView;
  private View relativeLayout2View;
  private View relativeLayout3View;
  private View relativeLayout4View;
  private View bannerView;

  @UiThread
  public HappyStepMineFragment_ViewBinding(final HappyStepMineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequiredViewAsType throw, with the quoted
    // text naming the field.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.imBg = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imBg'", ImageView.class);
    // Looked up once, then cast, so the same View backs both the tvNickName field and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.textView6, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.textView6, "field 'tvNickName'", TextView.class);
    nickNameView = view;
    // DebouncingOnClickListener ignores quick repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView4, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.imageView4, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_title, "field 'tvMineTitle' and method 'onViewClicked'");
    target.tvMineTitle = Utils.castView(view, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    mineTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_debug_info, "field 'mActivitySettingDebugInfo' and method 'onViewClicked'");
    target.mActivitySettingDebugInfo = Utils.castView(view, R.id.activity_setting_debug_info, "field 'mActivitySettingDebugInfo'", RelativeLayout.class);
    debugInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout5, "field 'viLogoutZX' and method 'onViewClicked'");
    target.viLogoutZX = Utils.castView(view, R.id.relativeLayout5, "field 'viLogoutZX'", RelativeLayout.class);
    logoutZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // beanLayout is bound as a field only and gets no click handling.
    target.beanLayout = Utils.findRequiredViewAsType(source, R.id.layout_mine_bean, "field 'beanLayout'", LinearLayout.class);
    // Only the method appears in the description because no target field receives this view.
    view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'onViewClicked'");
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout2, "method 'onViewClicked'");
    relativeLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout3, "method 'onViewClicked'");
    relativeLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout4, "method 'onViewClicked'");
    relativeLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The banner is wired the same way as the layouts above: click handling only, no field.
    view = Utils.findRequiredView(source, R.id.iv_banner, "method 'onViewClicked'");
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HappyStepMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a repeated call fails at the check above.
    this.target = null;

    // Fields reset so the fragment holds no views from the torn-down layout.
    target.tvCoin = null;
    target.imBg = null;
    target.tvNickName = null;
    target.ivAvatar = null;
    target.tvMineTitle = null;
    target.tvLogout = null;
    target.mActivitySettingDebugInfo = null;
    target.viLogoutZX = null;
    target.beanLayout = null;

    // Listeners capture target, so each is removed before its view reference is dropped; all
    // eleven clickable views are handled, the banner last.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    mineTitleView.setOnClickListener(null);
    mineTitleView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    debugInfoView.setOnClickListener(null);
    debugInfoView = null;
    logoutZxView.setOnClickListener(null);
    logoutZxView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
    relativeLayout2View.setOnClickListener(null);
    relativeLayout2View = null;
    relativeLayout3View.setOnClickListener(null);
    relativeLayout3View = null;
    relativeLayout4View.setOnClickListener(null);
    relativeLayout4View = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
  }
}
