/*
 * Converts dp to pixels by delegating to SizeUtils from the utilcode library.
 */
package com.test.rommatch.util;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 尺寸换算。
 */
public class DisplayUtils {

    public static int dp2px(int dp) {
        return SizeUtils.dp2px(dp);
    }
}
