package com.quavafen.stepaward.module.dialog.sign;

/**
 * The sign-in config: the user's version code decides which sign-in entry the 我的 page opens.
 */
public class SignInBean {
    private int userVersionCode;

    public int getUserVersionCode() {
        return userVersionCode;
    }

    public void setUserVersionCode(int userVersionCode) {
        this.userVersionCode = userVersionCode;
    }
}
