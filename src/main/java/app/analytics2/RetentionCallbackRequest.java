/*
 * Sends a GET request to the retentionCallback endpoint with the device id and product code, using
 * the queueing inherited from BaseApi. The base URL depends on whether DebugConfig reports a debug
 * build. Success and failure are only logged. In debug builds a successful response is also shown
 * as a toast on the context saved by the one-argument constructor.
 */
package app.analytics2;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.api.BaseApi;
import app.config.AppConfig;
import com.quavafen.base.test.DeviceIdHelper;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.test.DebugConfig;
import util.ToastUtil;

import org.json.JSONObject;

public class RetentionCallbackRequest extends BaseApi {

    /**
     * Kept so the response listener can show a toast. Only the one-argument constructor assigns
     * it.
     */
    private Context callerContext;

    protected RetentionCallbackRequest(Context context) {
        super(context);
        callerContext = context;
    }

    protected RetentionCallbackRequest(Context context, boolean apiTag) {
        super(context, apiTag);
    }

    public void requestRetentionCallback() {
        String url = RequestParams.getToolUrl(DebugConfig.isDebug())
                + "tool-step-service/api/common/retentionCallback";

        // Builds the query string by plain concatenation, giving base + path +
        // "?deviceId=<id>&prdId=<appCode>".
        url = url
                + "?deviceId="
                + DeviceIdHelper.getDeviceId(context)
                + "&prdId="
                + AppConfig.appCode;
        // METHOD_GET with a null body. The true flag and the listener handling are defined by
        // BaseApi.enqueue.
        enqueue(url, METHOD_GET, true, null, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The success payload is cast to JSONObject, so the listener relies on
                        // enqueue delivering a JSONObject.
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {
                        if (DebugConfig.isDebug()) {
                            ToastUtil.show(callerContext, "onResponse: 上报AppStart到服务器 " + response);
                        }
                        Log.i("KRTAG", "onResponse: 上报AppStart到服务器 " + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("KRTAG", "onResponse: 上报AppStart到服务器 " + error);
                    }
                });
    }
}
