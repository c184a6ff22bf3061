/*
 * Wraps three step-service endpoints, each sent as a POST through BaseApi.request with Volley
 * listeners. They fetch a business id, fetch the user's step count, and upload an encrypted step
 * string.
 */
package app.step;

import android.content.Context;

import com.android.volley.Response;

import app.api.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 步数相关 API（获取/上传/查询）
 */
public class StepApi extends BaseApi {

    public StepApi(Context context) {
        super(context);
    }

    public void fetchBusinessId(Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        // This endpoint and fetchUserStep send an empty JSON object as the body.
        request("tool-step-service/api/iosStep/getBusinessId", METHOD_POST,
                new JSONObject(), listener, errorListener);
    }

    public void fetchUserStep(Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        request("tool-step-service/api/iosStep/getUserStep", METHOD_POST,
                new JSONObject(), listener, errorListener);
    }

    public void uploadStep(String encryptedStep,
                           Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // The body has the shape {"data":{"stepSecr": encryptedStep}}. A JSONException is only
        // printed, and the request is still sent with whatever was built.
        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("stepSecr", encryptedStep);
            params.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request("tool-step-service/api/iosStep/androidStep", METHOD_POST,
                params, listener, errorListener);
    }
}
