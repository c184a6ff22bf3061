// Stand-in for the ad SDK's NativeAdBinder: reports an own ad's exposure when bound and its
// clicks on the bound view.
package nativead;

import android.view.View;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

public class NativeAdBinder {
    public NativeAdBinder(AdPlanDto adPlan) {
        // The plan's landing page is not followed here.
    }

    public void bind(View view, FeedAdListeners.FeedAdListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked());
        listener.onAdShowed();
    }
}
