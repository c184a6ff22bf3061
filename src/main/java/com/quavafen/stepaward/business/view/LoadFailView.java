package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when a page failed to load; its button asks the page to load again.
 */
public class LoadFailView extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;

    public LoadFailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tip = new TextView(context);
        tip.setText("加载失败");
        addView(tip);
        Button retry = new Button(context);
        retry.setText("重新加载");
        retry.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
        addView(retry);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void hide() {
        setVisibility(GONE);
    }
}
