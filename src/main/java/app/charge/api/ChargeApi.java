/*
 * Wraps the charging-coin endpoints of the step service as POST calls made through the inherited
 * request method. Three methods hand results to a Volley success/error listener pair, and three
 * report through a NetworkResultHelper instead. Every call except updateCharge sends an empty JSON
 * body.
 */
package app.charge.api;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;

import app.api.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeApi extends BaseApi {

    public ChargeApi(Context context) {
        super(context);
    }

    /**
     * 请求获取用户手机充电金币数据信息
     */
    public void getChargeInfo(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        request("tool-step-service/api/userCharge/getUserChargeInfo",
                METHOD_POST, new JSONObject(), success, error);
    }

    /**
     * 请求更新用户手机充电获得金币
     */
    public void updateCharge(String chargeCoinAes, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The body is nested as {"data": {"chargeCoinAes": value}}, with the value passed along
        // exactly as given.
        JSONObject requestJson = new JSONObject();
        // If building the body throws, the trace is printed and the request below is still sent,
        // possibly without the data field.
        try {
            JSONObject params = new JSONObject();
            params.put("chargeCoinAes", chargeCoinAes);
            requestJson.put("data", params);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        request("tool-step-service/api/userCharge/updateCharge",
                METHOD_POST, requestJson, success, error);
    }

    /**
     * 请求充电金币ab配置
     */
    public void getChargeAb(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        request("tool-step-service/api/common/jbbStepChargeAb",
                METHOD_POST, new JSONObject(), success, error);
    }


    /**
     * 查询充电金币ab实验状态
     */
    public void queryChargeAbValue(NetworkResultHelper networkResultHelper) {
        // Uses the request overload that takes a NetworkResultHelper, so the response reaches its
        // onSuccess or onFail rather than a Volley listener.
        request("tool-step-service/api/userCharge/queryChargeAbValue",
                METHOD_POST, new JSONObject(), networkResultHelper);
    }

    /**
     推送奖品发放信息
     */
    public void pushAwardInfo(NetworkResultHelper networkResultHelper) {
        request("tool-step-service/api/userCharge/pushAwardInfo",
                METHOD_POST, new JSONObject(), networkResultHelper);
    }

    /**
     金币充电-领取充电金币
     */
    public void receiveCoin(NetworkResultHelper networkResultHelper) {
        request("tool-step-service/api/userCharge/receiveCoin",
                METHOD_POST, new JSONObject(), networkResultHelper);
    }
}
