/*
 * Wires SwitchEnvironmentActivity's view fields to its layout and sends clicks on rb1, rb2,
 * switch_btn and img_back to onViewClicked. The one-argument constructor searches the activity
 * window's decor view; the two-argument one searches any root it is given. Each required lookup
 * throws, naming the field or method, if the view is missing or has the wrong type. unbind undoes
 * this once: it nulls the fields and detaches the four listeners.
 */
package com.quavafen.stepaward.module.debug;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class SwitchEnvironmentActivity_ViewBinding implements Unbinder {
  @UiThread
  public SwitchEnvironmentActivity_ViewBinding(SwitchEnvironmentActivity target) {
    // The content view must already be set, or the lookups below fail because the views are not
    // under the decor view yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchEnvironmentActivity_ViewBinding(final SwitchEnvironmentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable view is looked up once, cast into the field, and also kept in rb1View so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    // Ignores a click that arrives while a previous one is still being debounced, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", Button.class);
    switchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The web radios get no listener, so tapping them never reaches onViewClicked.
    target.webRb1 = Utils.findRequiredViewAsType(source, R.id.web_rb_1, "field 'webRb1'", RadioButton.class);
    target.webRb2 = Utils.findRequiredViewAsType(source, R.id.web_rb_2, "field 'webRb2'", RadioButton.class);
    // img_back has no activity field; imgBackView is its only reference.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    SwitchEnvironmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.rb1 = null;
    target.rb2 = null;
    target.switchBtn = null;
    target.webRb1 = null;
    target.webRb2 = null;

    // Removing listeners stops the views from holding the activity through the anonymous listener
    // classes.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }

  /**
   * Non-null from construction until unbind.
   */
  private SwitchEnvironmentActivity target;

  private View rb1View;

  private View rb2View;

  private View switchBtnView;

  private View imgBackView;
}
