/*
 * Wraps the server's A/B test and popup configuration endpoints. Each method sends one request
 * with no body, so BaseApi substitutes an empty JSON object, and the result goes to the caller's
 * listener. Most methods go through request, which prefixes RequestParams.getBaseUrl(). The last
 * three build the full address themselves and call enqueue with isVolley false, so a tag set on
 * the instance is never attached to those requests and cancelRequests cannot cancel them.
 */
package app.api;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.bean.ExitDialogConfigBean;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestPathInfo;

import org.json.JSONObject;

/**
 * <p>描述：ABTest</p>
 */
public class ABTestApi extends BaseApi {

    /**
     * Uses the background queue, the same as passing apiTag true.
     */
    public ABTestApi(Context context) {
        super(context);
    }

    /**
     * apiTag true selects the background queue; false selects the general queue.
     */
    public ABTestApi(Context context, boolean apiTag) {
        super(context, apiTag);
    }


    /**
     * 签到红包泳道
     */
    public void fetchSignInRedPacketAb(NetworkResultHelper<Boolean> listener) {
        request("tool-step-service/api/abtest/signInRedPacketAb", METHOD_GET, null, listener);
    }

    /**
     * 路径AB配置
     */
    public void fetchPathInfo(NetworkResultHelper<ABTestPathInfo> listener) {
        request("tool-step-service/api/ab/bbb", METHOD_POST, null, listener);
    }

    /**
     * 我的页弹窗配置
     */
    public void fetchMyViewPopUps(NetworkResultHelper<ABTestMyViewPopUpsInfo> listener) {
        request("currency-service-api/api/myViewPopUps", METHOD_GET, null, listener);
    }

    /**
     * 是否展示新版框架
     */
    public void fetchNewFrameAbValue(NetworkResultHelper<Boolean> listener) {
        request("tool-step-service/api/abtest/newFrameAbValue", METHOD_GET, null, listener);
    }

    /**
     * 熊猫计步泳道
     */
    public void fetchPandaStepAbValue(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // With raw Volley listeners, the caller gets the whole response JSON rather than a parsed
        // ResponseBean payload.
        enqueue(RequestParams.getBaseUrl() + "tool-step-service/api/abtest/pandaStepAbValue", METHOD_GET, false, null, listener, errorListener);
    }

    /**
     * 退出弹窗样式优化
     */
    public void fetchHappyStepAbValue(NetworkResultHelper<ExitDialogConfigBean> listener){
        enqueue(RequestParams.getBaseUrl() + "tool-step-service/api/exitPopupOptimize/happyStepAbValue", METHOD_GET, false, null, listener);
    }

    /**
     * 退出插屏
     */
    public void fetchQuitInsertScreenAbValue(NetworkResultHelper<Boolean> listener) {
        enqueue(RequestParams.getBaseUrl() + "tool-step-service/api/abtest/quitInsertScreenAbValue", METHOD_GET, false, null, listener);
    }
}
