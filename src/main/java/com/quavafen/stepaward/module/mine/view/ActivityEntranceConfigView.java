/*
 * Vertical list rebuilt from config entries. Each setData call drops the old rows and adds one
 * text row per bean, and tapping a row opens that bean's jump URL in a web view titled with the
 * bean's title.
 */
package com.quavafen.stepaward.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;

import java.util.List;

import app.bridge.WebViewLauncher;

/**
 * The activity entrances of the 我的 page: one row each, opening its web page.
 */
public class ActivityEntranceConfigView extends LinearLayout {

    public ActivityEntranceConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<UserInfo.MyViewConfigBean> list) {
        removeAllViews();
        // A null list throws here; an empty list leaves the view with no rows.
        for (UserInfo.MyViewConfigBean bean : list) {
            TextView entrance = new TextView(getContext());
            entrance.setText(bean.getTitle());
            // The lambda captures this row's bean, so each row opens its own URL.
            entrance.setOnClickListener(v -> WebViewLauncher.launchWebViewWithTitle(getContext(), bean.getJumpUrl(), true, bean.getTitle()));
            addView(entrance);
        }
    }
}
