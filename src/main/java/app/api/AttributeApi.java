/*
 * Fetches attribute values for analytics events with a POST that carries an empty body. The raw
 * response JSON and any Volley error go straight to the caller's listeners.
 */
package app.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/***
 * 描述：事件统计中的ABTest tag值回传接口
 ***/
public class AttributeApi extends BaseApi {

    private Context appContext;

    public AttributeApi(Context context) {
        super(context);
        // appContext is set only by this constructor; the apiTag constructor leaves it null.
        appContext = context.getApplicationContext();
    }

    public AttributeApi(Context context, boolean apiTag) {
        super(context, apiTag);
    }

    /**
     * 获取Shence事件附加的Attribute属性
     *
     * @param listener 网络请求回调接口
     */
    public void fetchShenceAttribute(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        request("tool-step-service/api/common/shenceAttribute", METHOD_POST, null, listener, errorListener);
    }

}
