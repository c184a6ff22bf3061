package com.quavafen.stepaward.business.net.bean.abtest;

/**
 * The path A/B configuration (no field is read yet).
 */
public class ABTestPathInfo {
}
