package com.quavafen.stepaward.base.view.dialog;

import android.app.Dialog;

/**
 * The click of a dialog's button; the dialog is handed over so the listener can close it.
 */
public interface DialogButtonListener {
    void onClick(Dialog dialog);
}
