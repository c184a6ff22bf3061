package com.obraren.stepaward.business;

/**
 * Version of the business module, sent as "pversion" with every request.
 */
public class AppVersion {
    public static final int versionCode = 203;
}
