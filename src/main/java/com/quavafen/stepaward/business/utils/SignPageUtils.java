package com.quavafen.stepaward.business.utils;

/**
 * Which sign-in page the app uses.
 */
public class SignPageUtils {

    /**
     * This version signs in on the native page, not the H5 one.
     */
    public static boolean isWebSignPage() {
        return false;
    }
}
