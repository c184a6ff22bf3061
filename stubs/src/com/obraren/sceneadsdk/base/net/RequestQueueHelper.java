// Stand-in for the ad SDK's RequestQueueHelper: a started Volley queue with the given number of
// network threads, a disk cache and answers on the main thread.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class RequestQueueHelper {

    public static RequestQueue newRequestQueue(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), "scenead_volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),
                new BasicNetwork(new HurlStack()), threadPoolSize);
        queue.start();
        return queue;
    }
}
