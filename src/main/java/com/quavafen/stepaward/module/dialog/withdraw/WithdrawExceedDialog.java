package com.quavafen.stepaward.module.dialog.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.view.dialog.DialogButtonListener;

/**
 * Tells that a withdraw is over today's limit: the title, a hint, what is left of the limit and
 * one button (which only closes the dialog when no listener is given).
 */
public class WithdrawExceedDialog extends Dialog {

    public WithdrawExceedDialog(Context context, String title, String subTitle, int surplusMoney, int limitMoney,
                                String buttonText, DialogButtonListener listener) {
        super(context, R.style.common_dialog_with_dim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_exceed, null, false);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(subTitle);
        ((TextView) view.findViewById(R.id.tv_withdraw_limit)).setText(
                String.format("今日剩余提现额度 %d/%d 元", surplusMoney, limitMoney));
        TextView button = view.findViewById(R.id.dialog_button);
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
        setContentView(view);
    }
}
