/*
 * Asks the server for an ad switch state by type, using a POST request built with the SDK's
 * NetRequest, and routes the JSON reply to handleSwitchResponse. A reply for type 8 is followed by
 * a request for the default type 7, so one type 8 call leads to two requests in sequence.
 * Exceptions while building the request or reading the reply are caught and dropped, and the
 * lifecycle callbacks do nothing.
 */
package app.ad.manager;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.NetConfig;
import com.obraren.sceneadsdk.base.net.NetRequest;

import app.ad.api.OutSideAdSwitchApi;
import app.mvp.Lifecycle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告开关管理器
 */
public class OutSideAdSwitchManager implements Lifecycle {

    private OutSideAdSwitchApi api;

    public OutSideAdSwitchManager(Context context) {
        api = new OutSideAdSwitchApi(context);
    }

    /**
     * Type 7 is the default switch, and it is also requested after any type 8 reply.
     */
    public void requestDefaultSwitch(Context context) {
        requestSwitch(7, context);
    }

    /**
     * 请求开关状态
     *
     * @param type 开关类型
     */
    public void requestSwitch(final int type, Context context) {
        try {
            // The full URL is built from NetConfig's base URL, and the type appears both at the
            // end of the path and in the body.
            String url = NetConfig.getBaseUrl() + "scenead_core_service/api/outSideAd/outSideAdSwitch/" + type;
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetRequest netRequest = NetRequest.create(context)
                    .setJsonBody(jsonBody)
                    .setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setListener(response -> handleSwitchResponse(type, context, response))
                    .setErrorListener(OutSideAdSwitchManager::onSwitchError)
                    .build();
            netRequest.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * 处理开关数据
     */
    private void handleSwitchResponse(int type, Context context, JSONObject response) {
        // A null reply ends handling with no follow-up request, even for type 8.
        if (response == null) {
            return;
        }

        try {
            if (!response.isNull("state")) {
                response.optInt("state", 0);
            }

            // Type 8 chains into the default request with the same context. Because a type 7 reply
            // takes a different branch, the chain stops after one extra request.
            if (type == 8) {
                requestDefaultSwitch(context);
            } else if (type == 7) {
                response.optInt("limitNum", 10);
            } else {
                response.optInt("limitNum", 5);
                response.optInt("timeInterval", 180);
                response.optInt("offsetTime", 30);
            }
        } catch (Exception ignored) {

        }
    }


    private static void onSwitchError(VolleyError e) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
