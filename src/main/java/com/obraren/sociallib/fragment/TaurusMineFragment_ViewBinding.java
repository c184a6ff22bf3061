/*
 * Connects TaurusMineFragment to its inflated layout. The constructor writes typed view references
 * into the fragment's fields and attaches debounced click listeners that all call the fragment's
 * onViewClicked(View). Four views are both a field and a click target; six others are click
 * targets only. Every click view is also held in this binder's fields, so unbind() can remove its
 * listener. unbind() clears the fragment's seven view fields and those click references, and it
 * throws if called a second time.
 */
package com.obraren.sociallib.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.sociallib.R;

public class TaurusMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; nulling it in unbind() also marks the binding as cleared.
   */
  private TaurusMineFragment target;

  /**
   * These ten fields exist only so unbind() can detach each click listener.
   */
  private View tvMineTitleClick;

  private View tvLogoutClick;

  private View tvChannelDeviceClick;

  private View loginBtnTvClick;

  private View healthAnswerLl;

  private View llLogout;

  private View llHealthAnswer;

  private View privacyPolicyLl;

  private View llFollowUs;

  private View userAgreementLl;

  @UiThread
  public TaurusMineFragment_ViewBinding(final TaurusMineFragment target, View source) {
    this.target = target;

    // These three are plain fields with no click handling, so they are fetched and cast in one
    // required lookup.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'tvNickName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'ivAvatar'", ImageView.class);
    // A view that is both a field and a click target is found once as a View, then cast to
    // TextView by castView. That cast throws, naming the field, if the type differs, and the same
    // instance then gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_mine_title, "field 'tvMineTitle' and method 'onViewClicked'");
    target.tvMineTitle = Utils.castView(view, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    tvMineTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, and the fragment branches on v.getId() to tell
        // them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutTv, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.logoutTv, "field 'tvLogout'", TextView.class);
    tvLogoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_channel_device, "field 'mActivitySettingDebugInfo' and method 'onViewClicked'");
    target.mActivitySettingDebugInfo = Utils.castView(view, R.id.tv_change_channel_device, "field 'mActivitySettingDebugInfo'", TextView.class);
    tvChannelDeviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_tv, "field 'loginBtnTv' and method 'onViewClicked'");
    target.loginBtnTv = Utils.castView(view, R.id.login_btn_tv, "field 'loginBtnTv'", TextView.class);
    loginBtnTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining six ids are only click targets, so they stay plain View, and the fragment
    // keeps no reference to them.
    view = Utils.findRequiredView(source, R.id.healthAnswerLl, "method 'onViewClicked'");
    healthAnswerLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    llLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_answer, "method 'onViewClicked'");
    llHealthAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyLl, "method 'onViewClicked'");
    privacyPolicyLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_us, "method 'onViewClicked'");
    llFollowUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreementLl, "method 'onViewClicked'");
    userAgreementLl = view;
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
    TaurusMineFragment target = this.target;
    // The reference is copied locally and this.target is cleared first, so a second unbind()
    // reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fragment fields are nulled here; the fragment reads no view fields for the
    // six click-only views.
    target.tvCoin = null;
    target.tvNickName = null;
    target.ivAvatar = null;
    target.tvMineTitle = null;
    target.tvLogout = null;
    target.mActivitySettingDebugInfo = null;
    target.loginBtnTv = null;

    // All ten listeners are removed, including the four on views that are also fragment fields.
    // Nulling a field does not detach a listener, and each listener still holds the fragment.
    tvMineTitleClick.setOnClickListener(null);
    tvMineTitleClick = null;
    tvLogoutClick.setOnClickListener(null);
    tvLogoutClick = null;
    tvChannelDeviceClick.setOnClickListener(null);
    tvChannelDeviceClick = null;
    loginBtnTvClick.setOnClickListener(null);
    loginBtnTvClick = null;
    healthAnswerLl.setOnClickListener(null);
    healthAnswerLl = null;
    llLogout.setOnClickListener(null);
    llLogout = null;
    llHealthAnswer.setOnClickListener(null);
    llHealthAnswer = null;
    privacyPolicyLl.setOnClickListener(null);
    privacyPolicyLl = null;
    llFollowUs.setOnClickListener(null);
    llFollowUs = null;
    userAgreementLl.setOnClickListener(null);
    userAgreementLl = null;
  }
}
