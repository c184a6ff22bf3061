/*
 * Fills the fragment's two annotated views from the inflated layout and clears them again in
 * unbind. Both views are required, so a missing id or a wrong type throws in the constructor.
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

public class PandaSportCircleFragment_ViewBinding implements Unbinder {
    private PandaSportCircleFragment target;

    @UiThread
    public PandaSportCircleFragment_ViewBinding(final PandaSportCircleFragment target, View source) {
        this.target = target;
        target.mTopicListView = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mTopicListView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared first, so a second unbind throws instead of
        // nulling the fields twice.
        PandaSportCircleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTopicListView = null;
        target.mRefreshLayout = null;
    }
}
