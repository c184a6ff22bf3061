package com.quavafen.stepaward.business.net.bean.abtest;

/**
 * 路径AB配置. Nothing reads its fields yet.
 */
public class ABTestPathInfo {
}
