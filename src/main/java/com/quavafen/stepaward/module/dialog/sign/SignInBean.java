package com.quavafen.stepaward.module.dialog.sign;

/**
 * The sign-in info: the user's version code decides which sign-in entry the 我的 page opens; the
 * sign count is shown on the step widget.
 */
public class SignInBean {
    private int userVersionCode;
    private int signCount;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getUserVersionCode() {
        return userVersionCode;
    }

    public void setUserVersionCode(int userVersionCode) {
        this.userVersionCode = userVersionCode;
    }
}
