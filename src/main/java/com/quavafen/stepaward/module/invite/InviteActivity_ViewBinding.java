/*
 * Butter Knife binding for InviteActivity. The constructor looks up each required view in the
 * source view and assigns it to the activity's fields. It also attaches debouncing click listeners
 * to five views, each forwarding to the activity's onClick. unbind reverses all of this and may
 * run only once.
 */
package com.quavafen.stepaward.module.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private InviteActivity target;

  /**
   * The click views are kept here so that unbind can remove their listeners, since only btn_invite
   * is also stored in a field.
   */
  private View viewBtnInvite;

  private View viewIvBack;

  private View viewTvCopy;

  private View viewTvInvite2;

  private View viewTvRule;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // With no source given, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what Butter Knife puts in its error message when the view is
    // absent or has the wrong type.
    target.shareContentLayout = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'shareContentLayout'", RelativeLayout.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCode'", ImageView.class);
    target.rvInviteList = Utils.findRequiredViewAsType(source, R.id.rv_invite_list, "field 'rvInviteList'", RecyclerView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvShareInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_share_invite_code, "field 'tvShareInviteCode'", TextView.class);
    target.tvInviteNums = Utils.findRequiredViewAsType(source, R.id.tv_invite_nums, "field 'tvInviteNums'", TextView.class);
    target.tvInvitateCoin = Utils.findRequiredViewAsType(source, R.id.tv_invitate_coin, "field 'tvInvitateCoin'", TextView.class);
    // btn_invite is both a field and a click target, so it is found once, cast into the field, and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    viewBtnInvite = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_2, "method 'onClick'");
    viewTvInvite2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    viewTvRule = view;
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
    InviteActivity target = this.target;
    // A second call fails fast instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareContentLayout = null;
    target.qrCode = null;
    target.rvInviteList = null;
    target.tvInviteCode = null;
    target.tvShareInviteCode = null;
    target.tvInviteNums = null;
    target.tvInvitateCoin = null;
    target.btnInvite = null;

    // Clearing the listeners releases the anonymous classes, which hold the activity through
    // target.
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvInvite2.setOnClickListener(null);
    viewTvInvite2 = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
  }
}
