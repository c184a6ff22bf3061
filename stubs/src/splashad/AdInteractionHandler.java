// Stand-in for the ad SDK's AdInteractionHandler: reports an own ad's exposure when bound and its
// clicks on the bound view.
package splashad;

import android.view.View;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

public class AdInteractionHandler {
    public AdInteractionHandler(AdPlanDto adPlan) {
        // The plan's landing page is not followed here.
    }

    public void bind(View view, BaseAdInteraction.Callback callback) {
        view.setOnClickListener(v -> callback.onAdClicked());
        callback.onAdShowed();
    }
}
