/*
 * Sends a POST request for an ad switch of the given type and hands the JSON reply or error to the
 * caller's Volley listeners. The type goes both into the body as "type" and onto the end of the
 * request path.
 */
package app.ad.api;

import android.content.Context;

import com.android.volley.Response;

import app.api.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

public class OutSideAdSwitchApi extends BaseApi {

    public OutSideAdSwitchApi(Context context) {
        super(context);
    }

    public void requestSwitch(int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String relativePath = "scenead_core_service/api/outSideAd/outSideAdSwitch/" + type;
        request(relativePath, METHOD_POST, jsonBody, listener, errorListener);
    }
}
