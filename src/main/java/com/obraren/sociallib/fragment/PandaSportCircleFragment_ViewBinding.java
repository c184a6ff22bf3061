package com.obraren.sociallib.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.sociallib.R;

/**
 * ButterKnife binding that sets fields only. There are no click listeners, so unbind just clears
 * the two view fields.
 */
public class PandaSportCircleFragment_ViewBinding implements Unbinder {
    private PandaSportCircleFragment hostFragment;

    @UiThread
    public PandaSportCircleFragment_ViewBinding(final PandaSportCircleFragment _hostFragment, View _view) {
        hostFragment = _hostFragment;
        _hostFragment.mTopicListView = Utils.findRequiredViewAsType(_view, R.id.rv_topic_list, "field 'mTopicListView'", RecyclerView.class);
        _hostFragment.mRefreshLayout = Utils.findRequiredViewAsType(_view, R.id.view_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PandaSportCircleFragment _hostFragment = hostFragment;
        // A second unbind throws IllegalStateException.
        if (_hostFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        hostFragment = null;
        _hostFragment.mTopicListView = null;
        _hostFragment.mRefreshLayout = null;
    }
}
