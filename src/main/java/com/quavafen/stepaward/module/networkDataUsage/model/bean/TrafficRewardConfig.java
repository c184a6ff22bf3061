/*
 * Plain holder with default values of 0 coins and not at the limit. TrafficMonitor.startWithConfig
 * reads only isReachMax from it.
 */
package com.quavafen.stepaward.module.networkDataUsage.model.bean;

/**
 * 上网奖励的配置：今天已得的现金豆、是否已到每天的上限。
 */
public class TrafficRewardConfig {
    private int userFlowCoin;
    private boolean reachMax;

    public int getUserFlowCoin() {
        return userFlowCoin;
    }

    public void setUserFlowCoin(int userFlowCoin) {
        this.userFlowCoin = userFlowCoin;
    }

    public boolean isReachMax() {
        return reachMax;
    }

    public void setReachMax(boolean reachMax) {
        this.reachMax = reachMax;
    }
}
