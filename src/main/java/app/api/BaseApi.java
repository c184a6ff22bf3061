/*
 * Common base for the API classes: it picks a Volley queue, turns a relative path or a full URL
 * into an ApiJsonRequest and adds that request to the queue. There are two families of overloads.
 * One passes raw Volley listeners through unchanged. The other takes a NetworkResultHelper and
 * routes each response through parseResponse or handleError, which turn it into a typed payload or
 * a CommonServerError and hand the callback to DelayExecutor. An optional tag, set before requests
 * are made, lets cancelRequests or release cancel tagged requests in bulk; release also nulls the
 * queue and context, so the instance must not be used afterwards.
 */
package app.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.stepaward.business.net.ApiJsonRequest;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.ParameterizedTypeImpl;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.VolleyQueues;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.ResponseBean;
import executor.DelayExecutor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

/***
 * 描述：API接口基类
 ***/
public abstract class BaseApi {
    /**
     * These codes are passed to ApiJsonRequest as given and match Volley's Request.Method values
     * for GET, POST and PUT.
     */
    public static int METHOD_GET = 0;
    public static int METHOD_POST = 1;
    public static int METHOD_PUT = 2;

    protected Context context;
    protected RequestQueue requestQueue;

    /**
     * Tag attached to requests sent with isVolley true; while it is null, requests go out
     * untagged.
     */
    protected Object tag;

    protected BaseApi(Context context) {
        // Keeps only the application context, so the API object does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
        requestQueue = VolleyQueues.getBackgroundQueue(this.context);
    }

    protected BaseApi(Context context, boolean apiTag) {
        this.context = context.getApplicationContext();
        if (apiTag) {
            requestQueue = VolleyQueues.getBackgroundQueue(this.context);
        } else {
            // This branch looks up the queue with the context as passed in, not the application
            // context stored in the field.
            requestQueue = VolleyQueues.getQueue(context);
        }
    }


    /**
     * Affects only requests enqueued after this call; requests already queued keep the tag state
     * they were sent with.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }


    public void cancelRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }


    public void request(String url, JSONObject data,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Defaults are GET, isVolley true, and the base URL prefixed to url.
        request(url, METHOD_GET, true, data, listener, errorListener);
    }


    public void request(String url, int method, JSONObject data,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        request(url, method, true, data, listener, errorListener);
    }


    public void request(String url, int method, boolean isVolley, JSONObject data,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // isVolley only decides whether the instance tag is attached; url is relative and gets
        // RequestParams.getBaseUrl() put in front of it.
        enqueue(RequestParams.getBaseUrl() + url, method, isVolley, data, listener, errorListener);
    }

    /**
     * url 为完整地址，不拼接服务器前缀
     */
    public void request(String url, boolean isVolley, JSONObject data,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Always sends a GET, and url is used exactly as given.
        enqueue(url, METHOD_GET, isVolley, data, listener, errorListener);
    }


    public void enqueue(String url, int method, boolean isVolley, JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null body becomes an empty JSON object, so ApiJsonRequest always receives a non-null
        // body.
        if (data == null) {
            data = new JSONObject();
        }
        ApiJsonRequest request = new ApiJsonRequest(context,
                method, url, data, listener, errorListener);

        // The tag is attached only when isVolley is true and a tag was set; otherwise cancelAll
        // with the instance tag does not reach this request.
        if (isVolley && tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }

    public <T> void request(String url, JSONObject data,
                        NetworkResultHelper<T> networkResultHelper) {
        request(url, METHOD_GET, true, data, networkResultHelper);
    }


    public <T> void request(String url, int method, JSONObject data,
                        NetworkResultHelper<T> networkResultHelper) {
        request(url, method, true, data, networkResultHelper);
    }


    public <T> void request(String url, int method, boolean isVolley, JSONObject data,
                        NetworkResultHelper<T> networkResultHelper) {
        enqueue(RequestParams.getBaseUrl() + url, method, isVolley, data, networkResultHelper);
    }

    public <T> void enqueue(String url, int method, boolean isVolley, JSONObject data, NetworkResultHelper<T> networkResultHelper) {
        if (data == null) {
            data = new JSONObject();
        }
        ApiJsonRequest request = new ApiJsonRequest(context,
                method,
                url,
                data,
                response -> parseResponse(networkResultHelper, response),
                error -> handleError(networkResultHelper, error));

        if (isVolley && tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }

    /**
     * 按回调声明的泛型类型解析 ResponseBean
     */
    private static <T> void parseResponse(NetworkResultHelper<T> networkResultHelper,
            JSONObject response) {
        // Reads the payload type from the listener's class, using the first generic interface it
        // declares; an anonymous NetworkResultHelper<Boolean> gives Boolean. The listener's class
        // must declare that interface directly with a plain class argument, because a
        // parameterized argument such as List<String> fails the Class cast.
        Class<?> type = (Class<?>) ((ParameterizedType) networkResultHelper.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        // Builds the type ResponseBean<type> so that fastjson can deserialize the data field into
        // that type.
        ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{type});
        // Parses the response text again with fastjson instead of using the org.json object; only
        // the data field reaches the listener.
        ResponseBean<T> responseBean = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), parameterizedType);
        // The success callback is handed to DelayExecutor rather than called inline.
        DelayExecutor.execute(() -> deliverSuccess(networkResultHelper, responseBean));
    }

    private static <T> void deliverSuccess(NetworkResultHelper<T> networkResultHelper,
            ResponseBean<T> responseBean) {
        networkResultHelper.onSuccess(responseBean.data);
    }

    private static <T> void handleError(NetworkResultHelper<T> networkResultHelper,
            VolleyError error) {
        // An error that is already a CommonServerError is delivered unchanged.
        if (error instanceof CommonServerError) {
            DelayExecutor.execute(() -> deliverError(networkResultHelper, error));
        } else {
            // Any other Volley error is wrapped, with its toString text used as both the
            // constructor argument and the msg, so onFail always receives a CommonServerError.
            CommonServerError commonServerError = new CommonServerError(error.toString());
            commonServerError.setMsg(error.toString());
            DelayExecutor.execute(() -> deliverFailure(networkResultHelper, commonServerError));
        }
    }

    private static <T> void deliverError(NetworkResultHelper<T> networkResultHelper,
            VolleyError error) {
        networkResultHelper.onFail((CommonServerError) error);
    }

    private static <T> void deliverFailure(NetworkResultHelper<T> networkResultHelper,
            CommonServerError commonServerError) {
        networkResultHelper.onFail(commonServerError);
    }

    public void release() {
        // Cancels only when a tag was set; untagged requests keep running.
        if (tag != null) {
            cancelRequests(tag);
        }
        requestQueue = null;
        context = null;
    }
}
