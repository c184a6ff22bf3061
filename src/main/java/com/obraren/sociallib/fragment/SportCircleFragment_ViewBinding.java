/*
 * Connects the fragment to its layout. The constructor finds the list, the refresh layout and the
 * banner by id and writes them into the fragment's fields, then attaches a click listener to each
 * of the four shortcut views that forwards the tap to onViewClicked. The findRequired lookups
 * throw if a view is missing or has the wrong type, so the layout must contain all seven views.
 * unbind undoes this and may run only once.
 */
package com.obraren.sociallib.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.sociallib.R;
import com.youth.banner.Banner;

public class SportCircleFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call is detected.
   */
  private SportCircleFragment target;

  /**
   * Each shortcut view is kept so that unbind can remove its listener.
   */
  private View viewSportStatistics;

  private View viewSportAnalysis;

  private View viewDrinkStatistic;

  private View viewDrinkAnalysis;

  @UiThread
  public SportCircleFragment_ViewBinding(final SportCircleFragment target, View source) {
    this.target = target;

    View view;
    target.mTopicListView = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mTopicListView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_sport_statistics, "method 'onViewClicked'");
    viewSportStatistics = view;
    // DebouncingOnClickListener ignores taps that come again in quick succession, so a double tap
    // does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_analysis, "method 'onViewClicked'");
    viewSportAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drink_statistic, "method 'onViewClicked'");
    viewDrinkStatistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drink_analysis, "method 'onViewClicked'");
    viewDrinkAnalysis = view;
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
    SportCircleFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicListView = null;
    target.mRefreshLayout = null;
    target.topBanner = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    viewSportStatistics.setOnClickListener(null);
    viewSportStatistics = null;
    viewSportAnalysis.setOnClickListener(null);
    viewSportAnalysis = null;
    viewDrinkStatistic.setOnClickListener(null);
    viewDrinkStatistic = null;
    viewDrinkAnalysis.setOnClickListener(null);
    viewDrinkAnalysis = null;
  }
}
