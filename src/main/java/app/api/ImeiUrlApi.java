/*
 * Uploads a device identifier and a URL string in one POST, with both values nested under a data
 * key.
 */
package app.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 描述：设备信息上传接口类(包括媒体信息上传)
 ***/
public class ImeiUrlApi extends BaseApi {

    public ImeiUrlApi(Context context) {
        super(context);
    }

    public ImeiUrlApi(Context context, boolean apiTag) {
        super(context, apiTag);
    }

    /**
     * 上传设备信息和媒体信息给服务器
     * @param imei 手机的imei
     * @param url 从媒体跳转出来的url信息
     */
    public void uploadImei(String imei, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            JSONObject object = new JSONObject();
            JSONObject bodyData = new JSONObject();
            // A null imei or url is left out of the body, because org.json's put with a null value
            // drops the key.
            bodyData.put("imei", imei);
            bodyData.put("url", url);
            object.put("data", bodyData);

            // If building the body threw, this line is skipped, so no request is sent and no
            // listener is called.
            request("tool-step-service/api/index", METHOD_POST, object, listener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
