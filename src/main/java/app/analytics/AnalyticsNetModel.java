/*
 * Issues the analytics network requests through the request helpers inherited from BaseNetModel,
 * behind one process-wide instance. SensorsTracker calls uploadShenceAttribute once collection
 * starts and passes the response into its property filter. SensorsTracker also calls
 * reportAppStart from its track callback on every $AppStart and $AppEnd event. requestDistinctId
 * hands its result to the caller's NetworkResultHelper instead of a listener pair.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.base.BaseConfig;
import com.quavafen.base.network.BaseNetModel;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.network.NetworkResultHelper;
import com.quavafen.base.test.DeviceIdHelper;
import com.quavafen.base.test.TestModeHelper;
import com.quavafen.base.utils.CryptoUtils;

import org.json.JSONObject;

import app.constant.ApiPaths;

public class AnalyticsNetModel extends BaseNetModel {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile AnalyticsNetModel instance;
    private Context appContext;

    private AnalyticsNetModel(Context context) {
        super(context);
        // Keeps the application context, so a singleton created from an Activity does not hold on
        // to that Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static AnalyticsNetModel getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsNetModel.class) {
                if (instance == null) {
                    instance = new AnalyticsNetModel(context);
                }
            }
        }

        return instance;
    }

    /**
     * 上报神策相关的属性
     */
    public void uploadShenceAttribute(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        addRequest(ApiPaths.ShenceApiPaths.shenceAttributePath,
                METHOD_POST, null,
                listener, errorListener);
    }

    /**
     * 上报App启动
     */
    public void reportAppStart() {
        try {
            // Signs the device id. If signing or any later step throws, the exception is printed
            // and no request is sent.
            String signature = CryptoUtils.getInstance().sign(DeviceIdHelper.getDeviceId(context), "utf-8");
            // The host depends on test mode, and the query carries the signature and the product
            // id from BaseConfig.
            String url = NetParams.getHost(TestModeHelper.isTestMode()) + ApiPaths.ShenceApiPaths.retentionCallbackPath + "?signatureD=" + signature + "&prdId=" + BaseConfig.getInstance().getPrdId();
            addRequestUrl(url, METHOD_GET, true, null,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object o) {
                            // The listener is raw-typed, so the response object is cast to
                            // JSONObject here, and the response is only logged.
                            logResponse((JSONObject) o);
                        }

                        public void logResponse(JSONObject response) {
                            Log.i("KRTAG", "onResponse: 上报AppStart到服务器 " + response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("KRTAG", "onResponse: 上报AppStart到服务器 " + error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求DistinctId
     */
    public void requestDistinctId(NetworkResultHelper networkResultHelper) {
        addRequestSimple(ApiPaths.ShenceApiPaths.distinctIdPath, METHOD_POST, new JSONObject(),
                networkResultHelper);
    }

}
