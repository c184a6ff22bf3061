/*
 * Plain holder for an upload result. The limit flag lives in the field isreach, exposed as
 * isIsreach, and defaults to false, with coins defaulting to 0.
 */
package com.quavafen.stepaward.module.networkDataUsage.model.bean;

/**
 * 上报上网现金豆的结果：今天已得的现金豆、是否已到上限。
 */
public class UploadCoinBean {
    private int userFlowCoin;
    private boolean isreach;

    public int getUserFlowCoin() {
        return userFlowCoin;
    }

    public void setUserFlowCoin(int userFlowCoin) {
        this.userFlowCoin = userFlowCoin;
    }

    public boolean isIsreach() {
        return isreach;
    }

    public void setIsreach(boolean isreach) {
        this.isreach = isreach;
    }
}
