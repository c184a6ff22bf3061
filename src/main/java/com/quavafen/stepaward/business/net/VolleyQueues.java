/*
 * Holds the app's Volley request queues: two lazily created process-wide singletons and a factory
 * for standalone queues. The synchronized getters build their queue on the first call and return
 * the same instance afterwards, so that first call's context is the one used to build it.
 * createQueue builds and starts a new queue on each call and caches nothing.
 */
package com.quavafen.stepaward.business.net;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.obraren.sceneadsdk.base.net.RequestQueueHelper;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 具体业务自己处理特殊需求的队列的情况
 */
public class VolleyQueues {
    private static int poolSize = 3;
    private static RequestQueue queue;
    private static RequestQueue backgroundQueue;

    private VolleyQueues() {
    }

    /**
     * 获取接口请求队列
     */
    public synchronized static RequestQueue getQueue(Context ctx) {
        if (queue == null) {
            // Requests on the main queue go through OkHttp via OkHttpStack, with Stetho's network
            // interceptor attached.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor())
                    .build();
            queue = Volley.newRequestQueue(ctx, new OkHttpStack(okHttpClient));
        }
        return queue;
    }

    /**
     * 获取后台 采集请求队列
     */
    public synchronized static RequestQueue getBackgroundQueue(Context ctx) {
        if (backgroundQueue == null) {
            backgroundQueue = RequestQueueHelper.newRequestQueue(ctx, poolSize);
        }
        return backgroundQueue;
    }

    /**
     * 创建异步任务队列
     */
    public static RequestQueue createQueue(Context ctx, int poolSize) {
        File cache = new File(ctx.getCacheDir(), "volley_asyn");
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cache), network, poolSize,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }
}
