/*
 * FloatWindowManager implements this interface and redraws its whole text on every call.
 */
package com.quavafen.stepaward.module.networkDataUsage.ui;

/**
 * 上网奖励的显示（悬浮窗）。
 */
public interface CoinRewardCallback {

    /**
     * 今天上网已得的现金豆
     */
    void update(int coin);

    /**
     * 当前网速
     */
    void update(String speed);

    void onReachLimit(boolean reachLimit);
}
