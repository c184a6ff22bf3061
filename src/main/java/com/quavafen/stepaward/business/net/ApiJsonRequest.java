/*
 * Wraps Volley's JsonObjectRequest so every call sends a signed header block and counts as failed
 * unless the body's success flag is true. Both constructors keep the application context and set a
 * 10-second, no-retry policy. getHeaders serialises RequestParams.buildHeaderParams into the
 * Authorization header. Parsed bodies are routed through handleResponse, which passes successful
 * ones to the listener and turns the rest into a CommonServerError for the error listener.
 */
package com.quavafen.stepaward.business.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApiJsonRequest extends JsonObjectRequest {

    private Context context;
    private JSONObject params;

    public ApiJsonRequest(Context context, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        initContext(context, jsonRequest);
    }
    
    public ApiJsonRequest(Context context, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, jsonRequest, listener, errorListener);
        initContext(context, jsonRequest);
    }

    private void initContext(Context context, JSONObject jsonRequest) {
        // Keeping the application context rather than the caller's avoids holding an Activity for
        // the request's lifetime; a null context throws here.
        this.context = context.getApplicationContext();
        this.params = jsonRequest;
        // 普通请求超时10秒，不重试
        this.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", RequestParams.buildHeaderParams(context).toString());
        return headers;
    }

    protected void handleResponse(JSONObject response) {
        // optBoolean yields false when "success" is missing, so such bodies take the error path.
        if (response.optBoolean("success")) {
            super.deliverResponse(response);
        } else {
            int code = response.optInt("code");
            int errorCode = response.optInt("errorCode");
            String msg = response.optString("msg");

            CommonServerError serverError = new CommonServerError(response.toString());
            serverError.setCode(code);
            // errorCode falls back to code when absent or zero, so {"success":false,"code":401}
            // gives 401 for both.
            serverError.setErrorCode(errorCode == 0 ? code : errorCode);
            serverError.setMsg(msg);

            super.deliverError(serverError);
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // handleResponse calls super's deliverResponse; calling this override there would recurse.
        handleResponse(response);
    }
}
