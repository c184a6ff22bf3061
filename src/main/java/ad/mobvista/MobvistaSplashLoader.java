/*
 * Preloads a splash ad and shows it in the caller's container, relaying load and show callbacks to
 * adListener. loadAfterInit creates the handler from portionId, portionId2 and fixed settings,
 * sets a load timeout, installs separate load and show listeners, then preloads. doShow needs a
 * container and a ready handler; otherwise it reports a show failure. destroy passes onDestroy to
 * the handler.
 */
package ad.mobvista;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class MobvistaSplashLoader extends BaseAdLoader {

    private MBSplashHandler splashHandler;

    public MobvistaSplashLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String sessionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sessionId);
    }

    @Override
    protected void loadAfterInit() {
        // The boolean and the 5 are constants here, not values read from the position config.
        splashHandler = new MBSplashHandler(portionId, portionId2, false, 5);
        // The load timeout is the fixed value 10 for every request.
        splashHandler.setLoadTimeOut(10L);
        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadSuccessed(int i) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader6 onLoadSuccessed");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLoadFailed(String s, int reqType) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader6 onLoadFailed");
                // Every load failure calls loadNext, then loadFailStat; reqType is ignored and
                // there is no flag limiting repeats.
                loadNext();
                loadFailStat(s);
            }
        });

        splashHandler.setSplashShowListener(new MBSplashShowListener() {
            @Override
            public void onShowSuccessed() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader6 onShowSuccessed");
                if(adListener != null){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onShowFailed(String s) {
                // Passed on as code -1 with the SDK's message; there is no log line here.
                notifyShowFailed(-1, s);
            }

            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader6 onAdClicked");
                if(adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onDismiss(int i) {
                // The dismiss code is only logged; every dismissal becomes onAdClosed.
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader6 onAdClosed " + i);
                if(adListener != null){
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdTick(long time) {
                // Countdown ticks are only logged, not forwarded.
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader6 onAdTick " + time);
            }
        });

        splashHandler.preLoad();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected void doShow(Activity activity) {
        // The splash needs the caller's container. Without one, or before the handler is ready,
        // it is reported as a show failure.
        if(params != null && params.getBannerContainer() != null && splashHandler.isReady()){
            // The container itself is handed to the handler, which renders the splash into it.
            splashHandler.show(params.getBannerContainer());
        } else {
            notifyShowFailed(-1, "开屏广告未就绪或者广告容器为空");
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Guarded because destroy can run when loadAfterInit never created the handler.
        if(splashHandler != null){
            splashHandler.onDestroy();
        }
    }
}
