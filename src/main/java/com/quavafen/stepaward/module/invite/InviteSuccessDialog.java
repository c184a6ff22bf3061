/*
 * Shows a dimmed dialog announcing the number of coins earned from an invite, which the user
 * closes through its confirm button.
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

public class InviteSuccessDialog extends Dialog {

    private int coins;

    public InviteSuccessDialog(@NonNull Context context, int coins) {
        super(context, R.style.common_dialog_with_dim);
        this.coins = coins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the dialog does not dismiss it, so the user must tap confirm or press
        // back to close it.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_success, null, false);
        Button button = view.findViewById(R.id.btn_confirm); // 确定按钮
        TextView textView = view.findViewById(R.id.tv_coin);
        // Appending "" turns the count into text, so 50 shows "50"; passing the int alone would
        // call setText(int), which treats the value as a string resource id.
        textView.setText(coins +"");
        button.setOnClickListener(v -> onConfirmClicked(v));
        setContentView(view);
    }


    @SensorsDataInstrumented
    private void onConfirmClicked(View v) {
        dismiss();
        /**************神策埋点***********/
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
