/*
 * Binds AboutusActivity's views to its fields by ID and sends clicks on four of them to its
 * OnClick. Three of the clickable views are also stored as typed fields, checked with castView.
 * The views that carry listeners are kept here so unbind can detach them. unbind nulls the seven
 * view fields, removes the four listeners and throws if called a second time.
 */
package com.quavafen.stepaward.module.aboutus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  /**
   * These four references are used only by unbind, which removes each listener after the
   * activity's fields are cleared.
   */
  private View appNameTitleView;

  private View deviceIdView;

  private View aboutusTitleView;

  private View backImageView;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target) {
    // Looks views up in the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.activity_aboutus_version, "field 'mTvVersion'", TextView.class);
    // One lookup serves both the field and the click binding. castView then throws if the view is
    // not a TextView, naming the field in its message.
    view = Utils.findRequiredView(source, R.id.activity_info_title, "field 'mAppNameTitle' and method 'OnClick'");
    target.mAppNameTitle = Utils.castView(view, R.id.activity_info_title, "field 'mAppNameTitle'", TextView.class);
    appNameTitleView = view;
    // Every one of the four bindings calls the same OnClick with the tapped view, so OnClick has
    // to tell the views apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_aboutus_device_id, "field 'mTvDeviceId' and method 'OnClick'");
    target.mTvDeviceId = Utils.castView(view, R.id.activity_aboutus_device_id, "field 'mTvDeviceId'", TextView.class);
    deviceIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_aboutus_title, "field 'activityAboutusTitle' and method 'OnClick'");
    target.activityAboutusTitle = Utils.castView(view, R.id.activity_aboutus_title, "field 'activityAboutusTitle'", TextView.class);
    aboutusTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mWechatTv = Utils.findRequiredViewAsType(source, R.id.activity_aboutus_focus_wechat, "field 'mWechatTv'", TextView.class);
    // The back image has a click binding but no field, so the stored reference is the only way
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClick'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvVersion = null;
    target.mAppNameTitle = null;
    target.mTvDeviceId = null;
    target.activityAboutusTitle = null;
    target.mStatusBar = null;
    target.mWechatTv = null;

    appNameTitleView.setOnClickListener(null);
    appNameTitleView = null;
    deviceIdView.setOnClickListener(null);
    deviceIdView = null;
    aboutusTitleView.setOnClickListener(null);
    aboutusTitleView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
