/*
 * Keeps one process-wide FlowApi, created lazily from the application context, and sends two POST
 * requests to the flow service. One reads the flow config with no body. The other adds flow coins
 * by sending the given string nested as data.flowCoinAes. Replies go to the caller's
 * NetworkResultHelper.
 */
package app.flow.api;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import app.api.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowApi extends BaseApi {

    private static FlowApi gInstance;
    public static FlowApi getInstance(Context context){
        // Only the application context is kept, so the singleton holds no activity. The context
        // passed on later calls is ignored.
        if (gInstance == null) {
            synchronized (FlowApi.class) {
                if (gInstance == null) {
                    gInstance = new FlowApi(context.getApplicationContext());
                }
            }
        }
        return gInstance;
    }

    private FlowApi(Context context) {
        super(context);
    }

    public void queryFlowConfig(NetworkResultHelper helper) {
        String relativePath = "tool-step-service/api/flow/queryFlowConfig"; // 接口路径

        request(relativePath, METHOD_POST, null, helper);
    }

    public void addFlowCoin(String flowCoinAes, NetworkResultHelper helper) {
        String relativePath = "tool-step-service/api/flow/addUserFlowCoin"; // 接口路径

        JSONObject jsonBody = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("flowCoinAes", flowCoinAes);
            jsonBody.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request(relativePath, METHOD_POST, jsonBody, helper);
    }
}
