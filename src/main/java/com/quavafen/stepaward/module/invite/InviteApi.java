/*
 * Sends the two invite requests through BaseApi.request. checkInvite POSTs the given JSON to the
 * check endpoint, and getInviteInfo sends no parameters. Results come back through the supplied
 * NetworkResultHelper.
 */
package com.quavafen.stepaward.module.invite;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;

import org.json.JSONObject;

import app.api.BaseApi;

public class InviteApi extends BaseApi {

    /**
     * Protected, so only this package or subclasses can construct it.
     */
    protected InviteApi(Context context) {
        super(context);
    }

    public void checkInvite(JSONObject params, NetworkResultHelper<LoginResultBean.CheckInviteResponse> resultHelper) {
        request("tool-step-service/api/user/checkInvite", METHOD_POST, params, resultHelper);
    }

    public void getInviteInfo(NetworkResultHelper<InviteInfoBean> resultHelper) {
        // This request passes null for its parameters.
        request("currency-service-api/api/common/invitate/info", null, resultHelper);
    }
}
