/*
 * Connects MainActivity's pager, tab bar, loading and error layouts, container, banner and float
 * view to its fields, and sends taps on four views to the activity's single onClick handler. The
 * binding holds the activity and the four clickable views until unbind, which nulls every bound
 * field and removes each listener; calling unbind a second time throws. If any required view is
 * missing from the layout, construction throws, so the layout and these ids must stay in step.
 */
package com.quavafen.stepaward.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.view.MainTabView;
import com.obraren.sceneadsdk.support.functions.jindou_pendant.view.JindouFloatView2;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * References to the clickable views, kept only so that unbind can clear their listeners.
   */
  private View mineTitleView;

  private View settingDebugView;

  private View retryView;

  private View coverLayoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the activity's window decor view, so the content view must already be set when
    // this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mViewPager'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'mTabView'", MainTabView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoadingLayout'", FrameLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'mErrorLayout'", FrameLayout.class);
    target.mRlContainerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'mRlContainerMain'", ConstraintLayout.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_banner_container, "field 'mBannerContainer'", FrameLayout.class);
    target.mJindouFloatView = Utils.findRequiredViewAsType(source, R.id.fl_jindou, "field 'mJindouFloatView'", JindouFloatView2.class);
    // The title view is looked up once and serves as both a bound field and a click source;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_mine_title, "field 'tv_mine_title' and method 'onClick'");
    target.tv_mine_title = Utils.castView(view, R.id.tv_mine_title, "field 'tv_mine_title'", TextView.class);
    mineTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_debug, "field 'tv_setting_debug' and method 'onClick'");
    target.tv_setting_debug = Utils.castView(view, R.id.tv_setting_debug, "field 'tv_setting_debug'", TextView.class);
    settingDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The retry and cover views get click handling but have no field on the activity.
    view = Utils.findRequiredView(source, R.id.no_network_retry_view, "method 'onClick'");
    retryView = view;
    // All four listeners call the same onClick, so the activity must tell the views apart by the
    // id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_layout, "method 'onClick'");
    coverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabView = null;
    target.mLoadingLayout = null;
    target.mErrorLayout = null;
    target.mRlContainerMain = null;
    target.mBannerContainer = null;
    target.mJindouFloatView = null;
    target.tv_mine_title = null;
    target.tv_setting_debug = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it alive.
    mineTitleView.setOnClickListener(null);
    mineTitleView = null;
    settingDebugView.setOnClickListener(null);
    settingDebugView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    coverLayoutView.setOnClickListener(null);
    coverLayoutView = null;
  }
}
