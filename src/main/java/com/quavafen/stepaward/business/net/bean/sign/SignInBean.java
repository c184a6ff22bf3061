package com.quavafen.stepaward.business.net.bean.sign;

/**
 * The user's sign-in info: how many days signed.
 */
public class SignInBean {
    private int signCount;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
