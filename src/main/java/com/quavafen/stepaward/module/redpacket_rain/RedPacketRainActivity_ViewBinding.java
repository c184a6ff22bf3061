/*
 * Binds four views from RedPacketRainActivity's layout into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the other
 * searches whatever root it is given. No click listeners are attached, so unbinding only drops
 * field references. unbind nulls its own target first, so a second call throws.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

public class RedPacketRainActivity_ViewBinding implements Unbinder {
    private RedPacketRainActivity target;

    @UiThread
    public RedPacketRainActivity_ViewBinding(RedPacketRainActivity target) {
        // The decor view only contains the layout after setContentView has run, so this
        // constructor must come after it or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketRainActivity_ViewBinding(RedPacketRainActivity target, View source) {
        this.target = target;

        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        // tvCoinReward is a TickerView from the ad SDK, not a TextView, so the view at this id
        // must be of that class or the typed lookup throws.
        target.tvCoinReward = Utils.findRequiredViewAsType(source, R.id.tv_coin_reward, "field 'tvCoinReward'", TickerView.class);
        target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guide_group, "field 'guideGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketRainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlContainer = null;
        target.tvCountdown = null;
        target.tvCoinReward = null;
        target.guideGroup = null;
    }
}
