/*
 * Loads a template native (feed) ad sized from the container width and shows it by adding the
 * SDK-rendered view group to the caller's container. loadAfterInit needs an Activity context;
 * otherwise it records the failure and calls loadNext without creating a handler. The SDK listener
 * forwards load, impression, click and close events to adListener and reports load failures
 * through loadFailStat, then loadNext. doShow and the private showFailed turn a missing handler,
 * an unready ad or a missing container into a show failure. destroy detaches the view, releases
 * the handler and clears it, so later doShow calls fail.
 */
package ad.mobvista;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class MobvistaNativeLoader extends BaseAdLoader {

    private MBNativeAdvancedHandler nativeHandler;

    public MobvistaNativeLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String sessionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sessionId);
    }

    @Override
    protected void loadAfterInit() {
        // The handler is built from an Activity, so any other context stops the load here and
        // moves on through loadNext.
        if (!(context instanceof Activity)) {
            LogUtils.loge(AD_LOG_TAG, "加载Mobvista 信息流模板用的context ,必须是基于Activty 的context");
            loadFailStat("加载Mobvista 信息流模板用的context ,必须是基于Activty 的context");
            loadNext();
            return;
        }

        Activity activity = (Activity) context;
        // Width in pixels; 0 means unknown, either because there is no container or because it is
        // not laid out yet.
        int width = 0;
        if (params.getBannerContainer() != null) {
            width = params.getBannerContainer().getWidth();
        }

        if (width == 0) {
            // Falls back to the full screen width in pixels.
            width = ScreenUtils.getScreenWidth();
        }
        // Height keeps a 1.28:1 width-to-height ratio and is truncated, for example 1080 px wide
        // gives 1080 / 1.28 = 843.75, so 843 px.
        int height = (int) (width / 1.28f);

        nativeHandler = new MBNativeAdvancedHandler(activity, portionId, portionId2);
        nativeHandler.setNativeViewSize(width, height);
        // 设置关闭按钮状态
        nativeHandler.setCloseButtonState(MBMultiStateEnum.positive);
        // 设置静音
        nativeHandler.setPlayMuteState(1);
        nativeHandler.autoLoopPlay(3);
        nativeHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void onLoadFailed(String msg) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader8 onLoadFailed errorMsg:" + msg);
                // Here loadFailStat runs before loadNext, the reverse of the order the banner,
                // interstitial and splash loaders use.
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onLoadSuccessed() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader8 onLoadSuccessed");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLogImpression() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader8 : onAdShowed");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onClick() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader8 onClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onLeaveApp() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader8 onLeaveApp");
            }

            @Override
            public void showFullScreen() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader8 showFullScreen");
            }

            @Override
            public void closeFullScreen() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader8 closeFullScreen");
            }

            @Override
            public void onClose() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader8 onClose");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });

        nativeHandler.load();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void doShow(Activity activity) {
        // A null handler means loadAfterInit never created one (non-Activity context) or destroy
        // has already run.
        if (nativeHandler == null) {
            showFailed("广告已销毁");
            return;
        }
        boolean isOnShow = false;
        if (nativeHandler != null) {
            if (nativeHandler.isReady()) {
                ViewGroup adViewGroup = nativeHandler.getAdViewGroup();
                // The view is added only while it is unattached, so a second doShow after a
                // successful one reports a show failure.
                if (params.getBannerContainer() != null && adViewGroup.getParent() == null) {
                    isOnShow = true;
                    params.getBannerContainer().addView(adViewGroup);
                }
            }
        }
        // isOnShow stays false for an unready ad, a missing container or an already attached view;
        // with no adListener nothing is reported at all.
        if (!isOnShow && adListener != null) {
            showFailed("信息流广告未就绪或者广告容器为空");
        }
    }

    /**
     * Records the failure through loadFailStat, then notifies the listener. An IAdListener2
     * receives an ErrorInfo with code -1; any other non-null listener gets the plain
     * onAdShowFailed.
     */
    private void showFailed(String errorMsg) {
        String failedMsg = "模板信息流广告 展示失败 " + errorMsg;
        LogUtils.logi(null, "MobvistaLoader8 onShowFail " + failedMsg);
        loadFailStat(failedMsg);

        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(-1, failedMsg));
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeHandler != null) {
            if (nativeHandler.getAdViewGroup() != null && nativeHandler.getAdViewGroup().getParent() != null){
                ViewGroup parent = (ViewGroup) nativeHandler.getAdViewGroup().getParent();
                // The removal is wrapped so that an exception here still lets release run.
                try {
                    parent.removeView(nativeHandler.getAdViewGroup());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            nativeHandler.release();
            // Cleared so that a later doShow reports the destroyed state instead of using a
            // released handler.
            nativeHandler = null;
        }
    }
}
