package util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * The status bar's height, for pages that draw under it.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Makes the view as tall as the status bar, so the content below it starts under the bar.
     */
    public static void setStatusBarPadding(Context context, View view) {
        view.getLayoutParams().height = getStatusBarHeight(context.getResources());
        view.requestLayout();
    }
}
