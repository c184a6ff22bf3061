/*
 * Loads and shows an interstitial video ad and maps its callbacks onto adListener, including
 * completion and reward events. loadAfterInit creates the handler from context, portionId and
 * portionId2, installs the listener and starts a load. The ad counts as loaded only when
 * onVideoLoadSuccess arrives; the earlier onLoadSuccess only resets the load timeout. doShow plays
 * the ad only when the handler reports ready, and isVideo marks this loader as a video source.
 */
package ad.mobvista;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class MobvistaInterstitialVideoLoader extends BaseAdLoader {
    private MBInterstitialVideoHandler interstitialVideoHandler;

    public MobvistaInterstitialVideoLoader(Context context, AdSource adSource,
                                           PositionConfigBean.PositionConfigItem positionConfigItem,
                                           IAdListener adListener, AdWorkerParams adWorkerParams, String sessionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sessionId);

    }

    @Override
    protected void loadAfterInit() {
        interstitialVideoHandler = new MBInterstitialVideoHandler(context, portionId, portionId2);
        interstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(String s, String s1) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onLoadSuccess: " + s);
                // This first stage does not report onAdLoaded; that waits for onVideoLoadSuccess.
                resetLoadAdTimeOutHandler();
            }

            @Override
            public void onVideoLoadSuccess(String s, String s1) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onVideoLoadSuccess: " + s);
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoLoadFail(String s) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onVideoLoadFail: " + s);
                // Runs on every video load failure; no flag limits it to one call.
                loadNext();
                loadFailStat(s);
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onAdShow");
                if(adListener != null){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClose(boolean b) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onAdClose");
                if(adListener != null){
                    // onRewardFinish is sent on every close, before onAdClosed, whatever the
                    // boolean is; onVideoComplete also sends it, so a fully played video yields it
                    // twice.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onShowFail(String s) {
                notifyShowFailed(-1, s);
            }

            @Override
            public void onVideoAdClicked(String s, String s1) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onVideoAdClicked");
                if(adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete(String s, String s1) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onVideoComplete");
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onStimulateSuccess");
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onRewardFinish");
                if (adListener != null) {
                    // Completion reports video finish, then stimulate success, then reward finish,
                    // in that order.
                    adListener.onVideoFinish();
                    adListener.onStimulateSuccess();
                    adListener.onRewardFinish();
                }
            }

            @Override
            public void onEndcardShow(String s, String s1) {

            }

            @Override
            public void onAdCloseWithIVReward(boolean b, int i) {
                // The boolean and int are only logged and are not forwarded to adListener.
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 onAdCloseWithIVReward " + b + ", " + i);
            }
        });
        interstitialVideoHandler.load();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void doShow(Activity activity) {
        LogUtils.logi(AD_LOG_TAG, "MobvistaLoader5 doShow");
        // When the video is not ready, nothing is shown and no show failure is reported.
        if (interstitialVideoHandler != null && interstitialVideoHandler.isReady()) {
            interstitialVideoHandler.show();
        }
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
