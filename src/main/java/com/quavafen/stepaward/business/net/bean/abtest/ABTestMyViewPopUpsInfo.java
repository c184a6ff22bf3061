package com.quavafen.stepaward.business.net.bean.abtest;

/**
 * The 我的 page pop-up configuration (no field is read yet).
 */
public class ABTestMyViewPopUpsInfo {
}
