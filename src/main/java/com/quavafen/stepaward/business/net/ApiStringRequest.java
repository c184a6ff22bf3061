/*
 * A Volley string GET request that keeps the caller's context and retries a failed attempt up to
 * twice, using Volley's default timeout and backoff multiplier.
 */
package com.quavafen.stepaward.business.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class ApiStringRequest extends StringRequest {

    Context context;

    public ApiStringRequest(Context context, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.context = context;
        this.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }
}
