/*
 * Binds the three view fields of FollowFragment, namely the topic list, the empty tip and the
 * refresh layout, from the inflated layout. The constructor looks up each id in source and casts
 * the view to its field's type; ButterKnife's Utils.findRequiredViewAsType throws if a view is
 * missing. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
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

public class FollowFragment_ViewBinding implements Unbinder {
    private FollowFragment target;

    @UiThread
    public FollowFragment_ViewBinding(FollowFragment target, View source) {
        this.target = target;

        target.mTopicListView = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mTopicListView'", RecyclerView.class);
        target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowFragment target = this.target;
        // The target being null means unbind has already run; a repeat call is rejected rather
        // than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopicListView = null;
        target.tvEmptyTip = null;
        target.mRefreshLayout = null;

    }
}
