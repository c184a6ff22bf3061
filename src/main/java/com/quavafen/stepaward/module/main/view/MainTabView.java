/*
 * Bottom tab bar that builds one equal-width text tab per title and reports taps by index to a
 * single listener. A tap does not highlight its tab by itself: the listener has to call
 * setSelectedTab. setTabs resets the selection to -1, so call setSelectedTab again after every
 * setTabs.
 */
package com.quavafen.stepaward.module.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom tab bar of the main page: one tab a page, the selected one highlighted.
 */
public class MainTabView extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#FF6A00");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private OnTabSelectedListener listener;
    /**
     * -1 means no tab is highlighted. The value is only stored and is never checked against the
     * number of tabs.
     */
    private int selectedIndex = -1;

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabSelected(index);
                }
            });
            // A width of 0 with weight 1 splits the bar evenly, so three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectedIndex = -1;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedTab(int index) {
        selectedIndex = index;
        // An index outside 0 to count-1 leaves every tab unhighlighted, yet it is still stored and
        // getSelectedTab returns it.
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setTabs adds nothing but TextViews.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public int getSelectedTab() {
        return selectedIndex;
    }
}
