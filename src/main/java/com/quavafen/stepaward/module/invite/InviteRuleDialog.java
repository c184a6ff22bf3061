/*
 * Shows the invite rules in a dimmed dialog, inserting the given rule text into the invite_rule
 * string resource, and closes when the confirm button is pressed.
 */
package com.quavafen.stepaward.module.invite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;

public class InviteRuleDialog extends Dialog {

    private String rule;

    public InviteRuleDialog(@NonNull Context context, String rule) {
        super(context, R.style.common_dialog_with_dim);
        this.rule = rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_rule, null, false);
        Button button = view.findViewById(R.id.btn_confirm); // 确定按钮
        TextView textView = view.findViewById(R.id.tv_rule);
        // The resource string is used as a format pattern, with the rule as its single argument.
        String desc = String.format(getContext().getResources().getString(R.string.invite_rule),rule);
        textView.setText(desc);
        button.setOnClickListener(v -> onConfirmClicked(v));
        setContentView(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View v) {
        // Dismisses first, then reports the click to the analytics tracker; the annotation marks
        // this method as an instrumented click handler.
        dismiss();
        /**************神策埋点***********/
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
