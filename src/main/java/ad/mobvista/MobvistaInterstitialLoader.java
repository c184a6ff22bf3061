/*
 * Wraps the SDK's interstitial handler. loadAfterInit builds it from a parameter map holding
 * portionId and portionId2, attaches a listener that forwards show, load, click and close events
 * to adListener, then starts a preload. Every load failure calls loadNext and loadFailStat with no
 * guard flag, and a show failure goes to notifyShowFailed. doShow only asks the handler to show,
 * so it does nothing until loadAfterInit has run.
 */
package ad.mobvista;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;

public class MobvistaInterstitialLoader extends BaseAdLoader {

    private MBInterstitialHandler interstitialHandler;

    public MobvistaInterstitialLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                      IAdListener adListener, AdWorkerParams adWorkerParams, String sessionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sessionId);
    }

    @Override
    protected void loadAfterInit() {
        // The handler takes its identifiers as a map: portionId goes under the SDK's placement-id
        // constant and portionId2 under the literal "unit_id" key.
        HashMap<String, Object> map = new HashMap<>();
        map.put(MBridgeConstans.PLACEMENT_ID, portionId);
        map.put("unit_id", portionId2);

        // Built with the application context rather than context.
        interstitialHandler = new MBInterstitialHandler(application, map);
        interstitialHandler.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialShowSuccess() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader7 : onInterstitialShowSuccess");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onInterstitialShowFail(String s) {
                // Not logged here; the failure is passed on as code -1 together with the SDK's
                // message.
                notifyShowFailed(-1, s);
            }

            @Override
            public void onInterstitialLoadSuccess() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader7 onInterstitialLoadSuccess");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialLoadFail(String message) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader7 onInterstitialLoadFail errorMsg:" + message);
                // Unlike the banner loader there is no flag, so every failure callback repeats
                // both calls.
                loadNext();
                loadFailStat(message);
            }

            @Override
            public void onInterstitialClosed() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader7 onInterstitialClosed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdClick() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader7 onInterstitialAdClick");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });

        interstitialHandler.preload();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void doShow(Activity activity) {
        // Null until loadAfterInit runs; readiness is not checked here, unlike the video and
        // native loaders.
        if (interstitialHandler != null) {
            interstitialHandler.show();
        }
    }
}
