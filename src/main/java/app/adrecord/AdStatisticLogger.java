/*
 * Writes the string form of each ad statistic event it receives to the debug log, under the fixed
 * tag below.
 */
package app.adrecord;

import android.util.Log;

import com.quavafen.stepaward.module.adrecord.StatisticListener;
import com.quavafen.stepaward.module.adrecord.bean.StatisticBean;

/**
 * 监测广告统计数据
 */
public class AdStatisticLogger implements StatisticListener {
    static final String logTag = "[广告数据监测]";

    @Override
    public void onStatistic(StatisticBean statisticBean) {
        Log.d(logTag, statisticBean.toString());
    }
}
