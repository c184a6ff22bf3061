/*
 * Binds the three view fields of DropSportCircleFragment from the inflated layout and later clears
 * them. The constructor looks up each id in source and casts the view to its field's type;
 * ButterKnife's Utils.findRequiredViewAsType throws if the view is missing. unbind nulls the
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.obraren.sociallib.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.sociallib.R;

public class DropSportCircleFragment_ViewBinding implements Unbinder {
    private DropSportCircleFragment target;

    @UiThread
    public DropSportCircleFragment_ViewBinding(DropSportCircleFragment target, View source) {
        this.target = target;

        target.mTopicListView = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mTopicListView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTopHotListView = Utils.findRequiredViewAsType(source, R.id.rv_top_hot, "field 'mTopHotListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DropSportCircleFragment target = this.target;
        // The target being null means unbind has already run; calling it twice is rejected rather
        // than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopicListView = null;
        target.mRefreshLayout = null;
        target.mTopHotListView = null;
    }
}
