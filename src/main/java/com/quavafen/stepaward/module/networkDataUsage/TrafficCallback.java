package com.quavafen.stepaward.module.networkDataUsage;

/**
 * TrafficMonitor 的回调。
 */
public interface TrafficCallback {

    /**
     * 每秒一次，网速和总流量更新了
     */
    void onTrafficChanged();

    /**
     * 新用的流量换得的现金豆
     */
    void onAddCoin(int coin);

    /**
     * 今天的上网现金豆到上限了，或上限解除了
     */
    void onReachLimit(boolean reachLimit);
}
