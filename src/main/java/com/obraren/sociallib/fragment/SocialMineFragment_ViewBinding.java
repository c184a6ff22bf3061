/*
 * Links a SocialMineFragment's list, empty tip and refresh layout fields to views found by id in a
 * root view; unbind sets all three back to null, and each instance supports one bind and unbind.
 */
package com.obraren.sociallib.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.sociallib.R;

public class SocialMineFragment_ViewBinding implements Unbinder {
    private SocialMineFragment target;

    @UiThread
    public SocialMineFragment_ViewBinding(SocialMineFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the quoted field in the message.
        target.mTopicListView = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mTopicListView'", RecyclerView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tv_empty'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialMineFragment target = this.target;
        // Clearing target first means a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopicListView = null;
        target.tv_empty = null;
        target.mRefreshLayout = null;
    }
}
