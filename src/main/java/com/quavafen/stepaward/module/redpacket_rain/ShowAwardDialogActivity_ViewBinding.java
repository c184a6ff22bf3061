/*
 * Wires ShowAwardDialogActivity's reward dialog to its fields and sends clicks from two views, the
 * get-coin text and the close image, to the same onViewClicked(View) method. That method has to
 * tell the two apart by the view it receives. The constructor looks up every view from the source
 * root and attaches a debouncing listener to each clickable one. unbind nulls the activity's
 * fields and then detaches both listeners. The binding keeps its own references to the two
 * clickable views so it can still reach them after the activity's fields are cleared.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

public class ShowAwardDialogActivity_ViewBinding implements Unbinder {
    private ShowAwardDialogActivity target;

    private View getCoinButtonView;
    private View closeView;

    @UiThread
    public ShowAwardDialogActivity_ViewBinding(ShowAwardDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowAwardDialogActivity_ViewBinding(final ShowAwardDialogActivity target, View source) {
        this.target = target;

        target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_coin_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
        target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_coin_award_dialog_light, "field 'mIvLight'", ImageView.class);
        target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
        target.mTvCoinTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title_left, "field 'mTvCoinTitleLeft'", TextView.class);
        target.mTvCoinTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_title_right, "field 'mTvCoinTitleRight'", TextView.class);
        // The button is looked up once as a plain View and then cast for the field, so a single
        // lookup serves both the field and the listener. The description names both uses, so an
        // error for a missing id mentions both.
        View tmpView = Utils.findRequiredView(source, R.id.tv_coin_award_dialog_get_coin_btn, "field 'mTvButton' and method 'onViewClicked'");
        target.mTvButton = Utils.castView(tmpView, R.id.tv_coin_award_dialog_get_coin_btn, "field 'mTvButton'", TextView.class);
        // Keeps its own reference because unbind sets target.mTvButton to null before removing
        // this listener.
        getCoinButtonView = tmpView;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a fast
        // double tap on the button reaches onViewClicked only once.
        tmpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_content_title, "field 'mTvContentTitle'", TextView.class);
        target.mTvContentTip = Utils.findRequiredViewAsType(source, R.id.tv_coin_award_dialog_content_tip, "field 'mTvContentTip'", TextView.class);

        // The close image has no field on the activity, so this reference is the only way unbind
        // can reach it to remove its listener.
        closeView = Utils.findRequiredView(source, R.id.iv_coin_award_dialog_close, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowAwardDialogActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the activity's references are dropped; the views themselves stay in the hierarchy.
        this.target = null;

        target.mFlAdLayout = null;
        target.mIvLight = null;
        target.mTvCoinTitleReward = null;
        target.mTvCoinTitleLeft = null;
        target.mTvCoinTitleRight = null;
        target.mTvButton = null;
        target.mTvContentTitle = null;
        target.mTvContentTip = null;

        // This runs only after the null check, so getCoinButtonView and closeView are always set
        // on a first unbind.
        getCoinButtonView.setOnClickListener(null);
        getCoinButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
