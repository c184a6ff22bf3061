package com.quavafen.stepaward.business.event;

import org.json.JSONObject;

/**
 * Asks for the new-user reward dialog with the page's parameters.
 */
public class NewUserRewardDialogEvent {
    private String type;
    private JSONObject param;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public JSONObject getParam() {
        return param;
    }
}
