/*
 * Dialog showing one failure message, given at construction, with a confirm button that closes it.
 * Touching outside does not close it.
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

public class InviteFailDialog extends Dialog {

    /**
     * Set in the constructor and applied in onCreate, so it must be known before show.
     */
    private String message;

    public InviteFailDialog(@NonNull Context context, String msg) {
        super(context, R.style.common_dialog_with_dim);
        message = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_fail, null, false);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        btnConfirm.setOnClickListener(this::onConfirmClick);
        setContentView(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // Dismissing runs any dismiss listener the owner set; InviteCodeDialog uses this to notify
        // its own listener.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
