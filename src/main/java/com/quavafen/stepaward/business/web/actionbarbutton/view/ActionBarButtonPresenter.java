/*
 * Renders a web page's action-bar buttons into a container. It shows either one view per button or
 * a single "more" button that opens a MoreButtonPopupWindow listing them all. Every tap, whether
 * in the bar or in the popup, ends in onButtonClick, which runs that button's JavaScript in the
 * DWebView through WebViewUtils. render stores the list, container and web view that onButtonClick
 * relies on, so it must run before any click. release drops them, so later clicks do nothing.
 */
package com.quavafen.stepaward.business.web.actionbarbutton.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.business.drawable.ImageLoader;
import com.quavafen.stepaward.business.web.WebViewUtils;
import com.quavafen.stepaward.business.web.actionbarbutton.data.ActionBarButtonBean;
import com.quavafen.stepaward.business.web.actionbarbutton.data.ActionBarButtonList;
import com.obraren.stepaward.business.R;

import wendu.dsbridge.DWebView;

public class ActionBarButtonPresenter implements ActionBarButtonListener {

    public Context context;
    private DWebView webView;
    private LinearLayout container;

    /**
     * Holds the list from the latest render; the click handlers look beans up in it by their tag
     * index.
     */
    public ActionBarButtonList buttonList;

    private MoreButtonPopupWindow moreWindow;

    public ActionBarButtonPresenter(Context context) {
        this.context = context;
    }

    /**
     * Every call empties the container and rebuilds it. The popup for the "more" mode is created
     * on the first such render and gets the current list on each.
     */
    public void render(ActionBarButtonList buttonList, LinearLayout container, DWebView webView) {
        this.buttonList = buttonList;
        this.webView = webView;
        this.container = container;
        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);

        if (!buttonList.isMoreType()) {
            int i = 0;
            for (ActionBarButtonBean bean : buttonList.getButtons()) {
                RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button, null);
                container.addView(layout);
                // Type 0 shows an image loaded from src, and type 1 shows src as text. Any other
                // type shows the image from src plus the text from getText in a second label.
                if (bean.getType() == 0) {
                    ImageLoader.loadImage(layout.getContext(), layout.findViewById(R.id.icon), bean.getSrc());
                    layout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                } else if (bean.getType() == 1) {
                    ((TextView)layout.findViewById(R.id.text)).setText(bean.getSrc());
                    layout.findViewById(R.id.text).setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.loadImage(layout.getContext(), layout.findViewById(R.id.icon), bean.getSrc());
                    layout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                    ((TextView)layout.findViewById(R.id.text2)).setText(bean.getText());
                    layout.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                }

                if (bean.hasRedPoint()) {
                    layout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                }

                // The tag is the bean's position in getButtons; for example, the third button gets
                // 2. The click handler and onButtonClick use it to find the same bean again.
                layout.setTag(i);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        int index = (int) v.getTag();

                        onButtonClick(index);
                        ActionBarButtonBean bean = ActionBarButtonPresenter.this.buttonList.getButtons().get(index);
                        if (bean.hasRedPoint()) {
                            bean.clearRedPoint();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                i++;
            }
        } else {
            // All buttons go into a drop-down opened from a single "more" button
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button_more, null);
            container.addView(layout);
            if (buttonList.hasRedpoint()) {
                layout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }

            // The popup is created once and reused across renders; setButtons replaces its rows
            // and listener each time.
            if (moreWindow == null) {
                moreWindow = new MoreButtonPopupWindow(context);
            }
            moreWindow.setButtons(buttonList.getButtons(), this);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The x offset moves the popup left by its own width, then back right by 30%
                    // of the button's width, so the popup's right edge lands 30% into the button.
                    // For example, a 300 px popup and a 100 px button give -300 + 30 = -270.
                    moreWindow.showAsDropDown(layout, -moreWindow.getWidth() + (int)(layout.getWidth() * 0.3f), 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onButtonClick(int index) {
        // Before any render, or after release, webView is null and the click is ignored.
        if (webView == null) return;

        ActionBarButtonBean bean = buttonList.getButtons().get(index);
        if (bean == null) return;

        WebViewUtils.loadUrl(webView, "javascript:" + bean.getJavascript());

        // In the more mode the popup clears the tapped bean's red point before calling here. Once
        // the list reports no red point left, the dot on the "more" button, the container's only
        // child, is hidden.
        if (buttonList.isMoreType() && !buttonList.hasRedpoint()) {
            container.getChildAt(0).findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
        }
    }

    public void release() {
        webView = null;
        container = null;

        if (moreWindow != null) {
            // Detaching the listener stops rows in a popup that is still open from calling back
            // into this presenter.
            moreWindow.clearListener();
            moreWindow = null;
        }
    }


}
