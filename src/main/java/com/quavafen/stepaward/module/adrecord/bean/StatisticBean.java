package com.quavafen.stepaward.module.adrecord.bean;

import org.json.JSONObject;

/**
 * One ad statistic: its event name and parameters.
 */
public class StatisticBean {
    private final String eventName;
    private final JSONObject params;

    public StatisticBean(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.params = params;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getParams() {
        return params;
    }

    @Override
    public String toString() {
        return eventName + " " + params;
    }
}
