package com.quavafen.stepaward.business.net.bean.sign;

/**
 * The answer to the sign-info request (no field is read yet).
 */
public class SignResponseData {
}
