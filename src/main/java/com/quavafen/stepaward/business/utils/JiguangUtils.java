package com.quavafen.stepaward.business.utils;

/**
 * Push (JiGuang) state of this install.
 */
public class JiguangUtils {
    private static final String KEY_FIRST_OPEN = "jiguang_first_open";

    /**
     * True until the first time it is asked on this install.
     */
    public static boolean isFirstOpen() {
        boolean first = SpUtils.getBoolean(KEY_FIRST_OPEN, true);
        if (first) {
            SpUtils.putBoolean(KEY_FIRST_OPEN, false);
        }
        return first;
    }
}
