/*
 * Plain data holder with getters and setters and no checks. Both fields default to 0 when the
 * response does not set them.
 */
package com.quavafen.stepaward.module.networkDataUsage.model.bean;

/**
 * 权限奖励：发放的现金豆和看视频的翻倍倍数。
 */
public class RespPermissionAward {
    private int userFlowCoin;
    private int multiple;

    public int getUserFlowCoin() {
        return userFlowCoin;
    }

    public void setUserFlowCoin(int userFlowCoin) {
        this.userFlowCoin = userFlowCoin;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
