/*
 * Exposes the get-award and grant-award endpoints of the core service as POST requests with empty
 * JSON bodies, reporting through a Volley success/error listener pair.
 */
package app.coin.api;

import android.content.Context;

import com.android.volley.Response;

import app.api.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinAwardApi extends BaseApi {

    public CoinAwardApi(Context context) {
        super(context);
    }

    /**
     获取奖励金币
     */
    public void getAwardCoin(Response.Listener<JSONObject> success, Response.ErrorListener error) throws JSONException {
        // CoinAwardHelper calls this same path directly with its own base URL; here the results go
        // to the caller's listeners instead.
        request("scenead_core_service/api/protect/getAwardCoin", METHOD_POST, new JSONObject(), success, error);
    }

    /**
     发放奖励金币
     */
    public void awardCoin(Response.Listener<JSONObject> success, Response.ErrorListener error) throws JSONException {
        request("scenead_core_service/api/protect/awardCoin", METHOD_POST, new JSONObject(), success, error);
    }
}
