package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.test.DebugConfig;

import org.json.JSONObject;

import app.api.BaseApi;

/**
 * The sign service's sign-in info (the step widget's sign count).
 */
public class SignInApi extends BaseApi {

    public SignInApi(Context context) {
        super(context);
    }

    /**
     * On the test server the sign service is the environment's debug host.
     */
    public void querySignInInfo(JSONObject params, NetworkResultHelper<SignInBean> helper) {
        String baseUrl = DebugConfig.isTestServer() ? DebugConfig.getDebugHost() : "https://service.example/";
        enqueue(baseUrl + "sign-service-api/api/stepSign/jbbSignInfo", METHOD_POST, false, params, helper);
    }
}
