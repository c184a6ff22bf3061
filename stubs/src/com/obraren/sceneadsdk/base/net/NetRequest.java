// Stand-in for the ad SDK's NetRequest: one JSON request to the SDK's server. The app's common
// request parameters (SceneAdParams' supplier) go in the "Authorization" header, as the app's own
// requests do. An answer {"success":false,..} reaches the error listener; otherwise the listener
// gets its "data" object (or the whole answer when there is none).
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class NetRequest {
    private static RequestQueue queue;

    private final Builder builder;

    private NetRequest(Builder builder) {
        this.builder = builder;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void start() {
        Response.Listener<JSONObject> listener = builder.listener;
        Response.ErrorListener errorListener = builder.errorListener;
        JsonObjectRequest request = new JsonObjectRequest(builder.method, builder.url, builder.body,
                response -> {
                    if (!response.optBoolean("success", true)) {
                        if (errorListener != null) {
                            errorListener.onErrorResponse(new VolleyError(response.optString("msg")));
                        }
                    } else if (listener != null) {
                        JSONObject data = response.optJSONObject("data");
                        listener.onResponse(data != null ? data : response);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                SceneAdParams params = SceneAdSdk.getParams();
                if (params != null && params.getRequestParamsSupplier() != null) {
                    headers.put("Authorization", String.valueOf(params.getRequestParamsSupplier().a()));
                }
                return headers;
            }
        };
        getQueue(builder.context).add(request);
    }

    public void execute() {
        start();
    }

    private static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = RequestQueueHelper.newRequestQueue(context.getApplicationContext(), 4);
        }
        return queue;
    }

    public static class Builder {
        private final Context context;
        private String url;
        private int method;
        private JSONObject body;
        private Response.Listener<JSONObject> listener;
        private Response.ErrorListener errorListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            return setUrl(url);
        }

        /**
         * @param method a Volley Request.Method value, e.g. 1 for POST
         */
        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder method(int method) {
            return setMethod(method);
        }

        public Builder setJsonBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public Builder params(JSONObject body) {
            return setJsonBody(body);
        }

        public Builder setListener(Response.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        public Builder success(Response.Listener<JSONObject> listener) {
            return setListener(listener);
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder error(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
