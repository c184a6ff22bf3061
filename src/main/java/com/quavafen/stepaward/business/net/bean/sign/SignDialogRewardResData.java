package com.quavafen.stepaward.business.net.bean.sign;

/**
 * The answer to a sign-in (no field is read yet).
 */
public class SignDialogRewardResData {
}
