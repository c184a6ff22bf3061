package com.quavafen.stepaward.module.dialog.guide;

import android.content.Context;

import com.quavafen.stepaward.business.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics2.SensorsAnalytics;

/**
 * The guide-withdraw block's progress and its analytics.
 */
public class GuideRewardUtils {

    private static final String progressKey = "guide_reward_progress";

    /**
     * Keeps the coins earned toward the guide withdraw.
     */
    public static void setProgress(int progress) {
        SpUtils.putInt(progressKey, progress);
    }

    /**
     * Reports what happened to the guide withdraw button, e.g. "提现按钮点击".
     */
    public static void statisticsWithdraw(Context context, String state) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsAnalytics.track("guide_withdraw", properties);
    }
}
