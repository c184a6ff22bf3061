/*
 * Reports a coin click to the server as a POST whose body nests code, coinId and type under a data
 * key.
 */
package app.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 描述：首页金币点击统计
 ***/
public class CoinClickApi extends BaseApi {

    public CoinClickApi(Context context) {
        super(context);
    }

    public CoinClickApi(Context context, boolean apiTag) {
        super(context, apiTag);
    }

    /**
     * 统计首页金币点击
     *
     * @param code  触发的层级
     * @param coinId 触发的ID
     * @param type  触发的类型
     * @param listener 网络请求回调接口
     */
    public void clickCoin(int code, int coinId, int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // If building the JSON throws, the stack trace is printed and no request is sent, so
        // neither listener is called.
        try {
            JSONObject bodyData = new JSONObject();
            bodyData.put("code", code);
            bodyData.put("coinId", coinId);
            bodyData.put("type", type);
            JSONObject object = new JSONObject();
            // For example, code 1, coinId 5 and type 2 send
            // {"data":{"code":1,"coinId":5,"type":2}}.
            object.put("data", bodyData);

            request("tool-step-service/api/clickCoin", METHOD_POST, object, listener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
