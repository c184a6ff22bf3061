package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads and writes the system clipboard's text.
 */
public class ClipboardUtils {

    /**
     * @return the text of the clipboard's first item, or null when it holds none
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        return clip.getItemAt(0).coerceToText(context);
    }

    public static void setClipboardText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
