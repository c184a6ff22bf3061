package com.quavafen.stepaward.module.adrecord;

import com.quavafen.stepaward.module.adrecord.bean.StatisticBean;

import app.adrecord.AdStatisticLogger;
import app.adrecord.AdVideoTimeReporter;

/**
 * The statistics callback handed to the ad SDK: passes each ad statistic on to the app's
 * listeners.
 */
public class AdStatistic implements StatisticListener {
    private final StatisticListener[] listeners = {new AdStatisticLogger(), AdVideoTimeReporter.getInstance()};

    @Override
    public void onStatistic(StatisticBean statisticBean) {
        for (StatisticListener listener : listeners) {
            listener.onStatistic(statisticBean);
        }
    }
}
