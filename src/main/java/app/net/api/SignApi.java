/*
 * Sign-in endpoints. Four methods build an absolute URL themselves and call enqueue, choosing the
 * host from DebugConfig; closeSignIn instead passes a relative path to request, as the other API
 * classes do. Every method posts the JSON params it is given.
 */
package app.net.api;

import android.content.Context;

import app.api.BaseApi;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.obraren.sociallib.bean.SignInBean;

import org.json.JSONObject;

public class SignApi extends BaseApi {

    public SignApi(Context context) {
        super(context);
    }

    /**
     * 签到
     */
    public void signIn(JSONObject params, NetworkResultHelper callback) {
        String url;
        // Debug builds use the configurable debug host only when the test server is selected;
        // otherwise they use the same host as release builds. For example, debug with the test
        // server off yields exactly the release URL.
        if (DebugConfig.isDebug()) {
            String baseUrl = DebugConfig.isTestServer() ? DebugConfig.getDebugHost() : "https://service.example/";
            // The path is appended with no separator, so the debug host has to end with a slash,
            // as the production base does.
            url = baseUrl + "sign-service-api/api/stepSign/jbbSignIn";
        } else {
            url =  "https://service.example/sign-service-api/api/stepSign/jbbSignIn";
        }
        // enqueue takes the full URL built above, unlike request, which takes a path.
        enqueue(url, METHOD_POST, false, params, callback);
    }

    /**
     * 翻倍领取
     */
    public void doubleReward(JSONObject params, NetworkResultHelper<Object> callback){
        String url;
        if (DebugConfig.isDebug()) {
            String baseUrl = DebugConfig.isTestServer() ? DebugConfig.getDebugHost() : "https://service.example/";
            url = baseUrl + "sign-service-api/api/stepSign/jbbDouble";
        } else {
            url =  "https://service.example/sign-service-api/api/stepSign/jbbDouble";
        }
        enqueue(url, METHOD_POST, false, params, callback);
    }

    /**
     * 获取签到信息
     */
    public void getSignInfo(JSONObject params, NetworkResultHelper<SignInBean> callback){
        String url;
        if (DebugConfig.isDebug()) {
            String baseUrl = DebugConfig.isTestServer() ? DebugConfig.getDebugHost() : "https://service.example/";
            url = baseUrl + "sign-service-api/api/stepSign/jbbSignInfo";
        } else {
            url =  "https://service.example/sign-service-api/api/stepSign/jbbSignInfo";
        }
        enqueue(url, METHOD_POST, false, params, callback);
    }

    /**
     * 领取签到奖励
     */
    public void receiveReward(JSONObject params, NetworkResultHelper callback){
        String url;
        if (DebugConfig.isDebug()) {
            String baseUrl = DebugConfig.isTestServer() ? DebugConfig.getDebugHost() : "https://service.example/";
            url = baseUrl + "sign-service-api/api/stepSign/receiveSignRewrd";
        } else {
            url =  "https://service.example/sign-service-api/api/stepSign/receiveSignRewrd";
        }
        enqueue(url, METHOD_POST, false, params, callback);
    }

    /**
     * 关闭签到
     */
    public void closeSignIn(JSONObject params, NetworkResultHelper callback){
        // Because this call goes through request with a relative path, its host is not chosen by
        // the DebugConfig branches used above.
        request("tool-step-service/api/ab/jbbSignInClose", METHOD_POST, params, callback);
    }

}
