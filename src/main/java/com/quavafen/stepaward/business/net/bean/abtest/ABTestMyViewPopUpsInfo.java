package com.quavafen.stepaward.business.net.bean.abtest;

/**
 * 我的页弹窗配置. Nothing reads its fields yet.
 */
public class ABTestMyViewPopUpsInfo {
}
