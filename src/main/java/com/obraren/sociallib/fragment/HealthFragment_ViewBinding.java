/*
 * Connects a HealthFragment to its inflated view. The constructor fills the fragment's four
 * annotated fields and hooks each of nine clickable views to the fragment's onViewClicked, and
 * unbind releases all of it. Each clickable view is also kept in a field so unbind can detach its
 * listener. The constructor must run on the UI thread after the layout exists.
 */
package com.obraren.sociallib.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.sociallib.R;

public class HealthFragment_ViewBinding implements Unbinder {
    private HealthFragment target;
    private View viewKeepFit;
    private View viewRecipesData;
    private View viewDailyGold;
    private View viewBodyIndex;
    private View viewStepAnalysis;
    private View viewDrink;
    private View viewKnownProtein;
    private View viewKnownFat;
    private View viewGoSign;

    @UiThread
    public HealthFragment_ViewBinding(final HealthFragment target, View source) {
        this.target = target;
        target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
        target.tvReminderText = Utils.findRequiredViewAsType(source, R.id.tv_reminder_text, "field 'tvReminderText'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvWaterDate = Utils.findRequiredViewAsType(source, R.id.tv_water_date, "field 'tvWaterDate'", TextView.class);
        // findRequiredView throws when the id is absent, so all nine views must exist in the
        // layout, including the step-analysis entry that the fragment may later hide.
        viewKeepFit = Utils.findRequiredView(source, R.id.ll_keep_fit, "method 'onViewClicked'");
        // ButterKnife's debouncing listener drops a second click that arrives before its re-enable
        // is posted back to the main thread, so a fast double tap opens one screen, not two.
        viewKeepFit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can tell the sources apart by id.
                target.onViewClicked(v);
            }
        });
        viewRecipesData = Utils.findRequiredView(source, R.id.ll_recipes_data, "method 'onViewClicked'");
        viewRecipesData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewDailyGold = Utils.findRequiredView(source, R.id.ll_daily_gold, "method 'onViewClicked'");
        viewDailyGold.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewBodyIndex = Utils.findRequiredView(source, R.id.ll_body_index, "method 'onViewClicked'");
        viewBodyIndex.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewStepAnalysis = Utils.findRequiredView(source, R.id.ll_step_analysis, "method 'onViewClicked'");
        viewStepAnalysis.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewDrink = Utils.findRequiredView(source, R.id.ll_drink, "method 'onViewClicked'");
        viewDrink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewKnownProtein = Utils.findRequiredView(source, R.id.ll_known_protein, "method 'onViewClicked'");
        viewKnownProtein.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewKnownFat = Utils.findRequiredView(source, R.id.ll_known_fat, "method 'onViewClicked'");
        viewKnownFat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The sign button is looked up untyped because only View methods are needed to attach the
        // listener.
        viewGoSign = Utils.findRequiredView(source, R.id.tv_go_sign, "method 'onViewClicked'");
        viewGoSign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind may run only once; a second call finds target null and throws.
        HealthFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated call fails before it touches views that are
        // already null.
        this.target = null;
        // Clearing the fragment's fields keeps it from holding views after its view hierarchy is
        // gone.
        target.rlTopLayout = null;
        target.tvReminderText = null;
        target.tvDescribe = null;
        target.tvWaterDate = null;
        // Each listener is detached before its field is cleared, since the anonymous listeners
        // capture the fragment and would otherwise keep it reachable from the views.
        viewKeepFit.setOnClickListener(null);
        viewKeepFit = null;
        viewRecipesData.setOnClickListener(null);
        viewRecipesData = null;
        viewDailyGold.setOnClickListener(null);
        viewDailyGold = null;
        viewBodyIndex.setOnClickListener(null);
        viewBodyIndex = null;
        viewStepAnalysis.setOnClickListener(null);
        viewStepAnalysis = null;
        viewDrink.setOnClickListener(null);
        viewDrink = null;
        viewKnownProtein.setOnClickListener(null);
        viewKnownProtein = null;
        viewKnownFat.setOnClickListener(null);
        viewKnownFat = null;
        viewGoSign.setOnClickListener(null);
        viewGoSign = null;
    }
}
