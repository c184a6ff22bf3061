/*
 * Connects the login fragment's protocol text, title, checkbox and status bar views to its fields,
 * and routes taps on the back button and the login row to back() and weChatLogin(). unbind
 * reverses this by nulling the fields and removing both click listeners, and it may be called only
 * once.
 */
package com.quavafen.stepaward.module.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The clicked views are kept here only so that unbind can detach their listeners.
   */
  private View imgBackView;

  private View llLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // statusBar is bound as a plain View, so no type check is made on it.
    target.statusBar = Utils.findRequiredView(source, R.id.fade_status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current click, so a double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'weChatLogin'");
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weChatLogin(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtocol = null;
    target.mTvTitle = null;
    target.checkBox = null;
    target.statusBar = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
  }
}
