package com.obraren.sociallib.bean;

/**
 * The sign-in info of SignApi.getSignInfo; nothing reads its fields.
 */
public class SignInBean {
}
