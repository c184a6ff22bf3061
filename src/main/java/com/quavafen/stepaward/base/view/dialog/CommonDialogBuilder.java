/*
 * Builds a one-button dialog step by step. The setters store the title, message, button text and
 * listener and return the builder for chaining, and build inflates the layout and wires them into
 * a new Dialog. Values left unset stay null and fill their views with empty text.
 */
package com.quavafen.stepaward.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavafen.stepaward.R;

/**
 * Builds the common dialog: a title, a message and one button.
 */
public class CommonDialogBuilder {

    private final Context context;
    private String title;
    private String message;
    private String buttonText;
    private DialogButtonListener buttonListener;

    public CommonDialogBuilder(Context context) {
        this.context = context;
    }

    public CommonDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialogBuilder setButton(String text, DialogButtonListener listener) {
        this.buttonText = text;
        this.buttonListener = listener;
        return this;
    }

    public Dialog build() {
        // Each call makes a new dialog, so one builder can build several alike.
        Dialog dialog = new Dialog(context, R.style.common_dialog_with_dim);
        // Must come before setContentView, because Android refuses window features requested after
        // the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null, false);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
        TextView button = view.findViewById(R.id.dialog_button);
        button.setText(buttonText);
        // With a listener, the click only calls it, so closing the dialog is the listener's job;
        // without one, the click simply dismisses the dialog.
        button.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onClick(dialog);
            } else {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        return dialog;
    }
}
