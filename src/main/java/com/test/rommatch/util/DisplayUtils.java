package com.test.rommatch.util;

import android.content.res.Resources;

/**
 * 尺寸换算。
 */
public class DisplayUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
