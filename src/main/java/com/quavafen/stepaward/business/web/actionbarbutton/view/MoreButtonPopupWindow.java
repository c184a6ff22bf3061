/*
 * A drop-down popup that lists action-bar buttons as rows and passes a tapped row's index to an
 * ActionBarButtonListener. The constructor fixes the width from a dimension resource and inflates
 * the row container once. setButtons then fills the container and can be called again to replace
 * the rows. A row tap clears that bean's red point, notifies the listener and dismisses the popup.
 * showAsDropDown and dismiss print exceptions from the platform call instead of throwing them.
 */
package com.quavafen.stepaward.business.web.actionbarbutton.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.business.web.actionbarbutton.data.ActionBarButtonBean;
import com.obraren.stepaward.business.R;

import java.util.List;

public class MoreButtonPopupWindow extends PopupWindow {

    private final Context context;
    private ViewGroup contentView;

    /**
     * Shared by every row: full width, with a fixed height from a dimension resource.
     */
    private ViewGroup.LayoutParams itemLayoutParams;

    private List<ActionBarButtonBean> buttons;
    private ActionBarButtonListener listener;

    public MoreButtonPopupWindow(Context context) {
        super(context.getResources().getDimensionPixelOffset(R.dimen.business_pop_setting_width), ViewGroup.LayoutParams.WRAP_CONTENT);

        this.context = context;
        // Focusable, so the popup takes touch and key input while it is shown.
        setFocusable(true);
        setOutsideTouchable(false);

        setBackgroundDrawable(new BitmapDrawable());

        initView();
    }

    private void initView() {
        final Resources resources = context.getResources();

        itemLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.business_pop_setting_item_height)
        );

        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.web_view_action_bar_setting_layout, null);

        setContentView(contentView);
    }

    public void setButtons(List<ActionBarButtonBean> buttons, ActionBarButtonListener listener) {
        // Rows are removed before the null check, so passing null leaves the popup empty but keeps
        // the previous list and listener.
        this.contentView.removeAllViews();
        if (buttons == null || itemLayoutParams == null) {
            return;
        }

        this.buttons = buttons;
        this.listener = listener;

        LayoutInflater inflater = LayoutInflater.from(context);

        int i = 0;
        for (ActionBarButtonBean bean : buttons) {
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button_more_item, null);
            contentView.addView(layout, itemLayoutParams);

            ((TextView)layout.findViewById(R.id.text)).setText(bean.getSrc());


            // Only the first row's line view is hidden; every later row keeps it.
            if (i == 0) layout.findViewById(R.id.line).setVisibility(View.INVISIBLE);


            if (bean.hasRedPoint()) {
                layout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }

            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    try {
                        int index = (int) v.getTag();
                        ActionBarButtonBean bean = MoreButtonPopupWindow.this.buttons.get(index);
                        // The red point is cleared before the listener runs, so the presenter's
                        // check of the list's remaining red points already counts this tap.
                        if (bean.hasRedPoint()) {
                            bean.clearRedPoint();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }

                        if (MoreButtonPopupWindow.this.listener != null) MoreButtonPopupWindow.this.listener.onButtonClick(index);
                        dismiss();
                    } catch (Exception e) {

                    }
                    // Reached even when the handler above threw, because that exception is
                    // swallowed.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            i++;
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on release; taps after this still dismiss the popup but notify no one.
     */
    public void clearListener(){
        listener = null;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
