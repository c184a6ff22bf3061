package com.quavafen.stepaward.module.invite;

import android.content.Context;
import android.text.TextUtils;

import util.ClipboardUtils;

public class InviteCodeHelper {

    /**
     * An empty value means no code has been captured yet.
     */
    private static String inviteCode = "";

    public static void captureClipboardCode(Context context) {
        // Once a code is held, the clipboard is not read again.
        if (!TextUtils.isEmpty(inviteCode)) {
            return;
        }
        try {
            CharSequence clipboardText = ClipboardUtils.getClipboardText(context);
            if (!TextUtils.isEmpty(clipboardText)) {
                String text = clipboardText.toString();
                if (text.startsWith("obraren://")) {
                    inviteCode = text.substring(text.lastIndexOf("/") + 1);
                    ClipboardUtils.setClipboardText(context, null, "");
                }
            }
        } catch (Exception e) {
            // Any clipboard failure is swallowed and leaves the code empty.
            e.printStackTrace();
        }
    }

    public static String getInviteCode() {
        return inviteCode;
    }
}
