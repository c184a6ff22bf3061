package com.quavafen.stepaward.module.adrecord;

import com.quavafen.stepaward.module.adrecord.bean.StatisticBean;

/**
 * Receives the ad SDK's statistics.
 */
public interface StatisticListener {

    void onStatistic(StatisticBean statisticBean);
}
