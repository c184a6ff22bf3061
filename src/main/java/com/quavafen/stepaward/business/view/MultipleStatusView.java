package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows its content, or in its place a load-failure view whose button asks for a retry.
 */
public class MultipleStatusView extends FrameLayout {

    private final LoadFailView errorView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        errorView = new LoadFailView(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(errorView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        showContent();
    }

    public void showContent() {
        show(false);
    }

    public void showError() {
        show(true);
    }

    private void show(boolean error) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == errorView) == error ? VISIBLE : GONE);
        }
    }

    public void setOnRetryClickListener(LoadFailView.OnRefreshListener listener) {
        errorView.setOnRefreshListener(listener);
    }
}
