// Stand-in for the ad SDK's AdWorker. No ad network here: load() reports a loaded ad on the main
// thread, and show() puts a plain placeholder view into the banner container, or, without one,
// plays a full-screen ad through to its close.
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class AdWorker {
    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void setAdLoadListener(IAdListener listener) {
        this.listener = listener;
    }

    /**
     * The callback is posted, so a listener set right after load() still hears it. A content
     * listener then gets the placeholder as its content.
     */
    public void load() {
        handler.post(() -> {
            IAdListener l = listener;
            if (l == null) {
                return;
            }
            l.onAdLoaded();
            if (l instanceof SimpleAdListener) {
                ((SimpleAdListener) l).onContentLoaded(createAdView(context));
            }
        });
    }

    /**
     * With a banner container the placeholder goes into it. Without one the ad counts as a
     * full-screen video: shown, watched to the end, rewarded and closed, in that order.
     */
    public void show(Activity activity) {
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container != null) {
            container.addView(createAdView(container.getContext()));
        }
        IAdListener l = listener;
        if (l == null) {
            return;
        }
        l.onAdShowed();
        if (container == null) {
            l.onVideoFinish();
            l.onStimulateSuccess();
            l.onRewardFinish();
            l.onAdClosed();
        }
    }

    /**
     * Drops pending callbacks and the listener. A shown placeholder stays where it is.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private TextView createAdView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.setTextColor(Color.parseColor("#333333"));
        view.setText("广告 " + request.getAdPosition());
        return view;
    }
}
