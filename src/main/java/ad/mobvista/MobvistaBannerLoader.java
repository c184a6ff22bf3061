/*
 * Loads a fixed-height banner sized to the caller's container, relays the SDK banner callbacks to
 * adListener, and attaches the view when shown. loadAfterInit builds the view and starts its load.
 * Its listener turns only the first load failure before any success into one call each to loadNext
 * and loadFailStat; two flags keep later failures from repeating them. doShow adds the view to the
 * container only while it has no parent, and destroy detaches and releases it. Caching is reported
 * as unsupported.
 */
package ad.mobvista;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class MobvistaBannerLoader extends BaseAdLoader {

    /**
     * Created anew by each loadAfterInit call; doShow and destroy do nothing while it is null.
     */
    private MBBannerView bannerView;
    /**
     * Set on a successful load and never cleared here, so after any success later refresh failures
     * no longer trigger the fallback.
     */
    private boolean bannerLoaded;
    /**
     * Set after the first fallback, so loadNext and loadFailStat run at most once for this loader
     * instance.
     */
    private boolean fallbackTriggered;

    public MobvistaBannerLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String sessionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sessionId);
    }

    @Override
    protected void loadAfterInit() {
        // Default width in dp, kept when there is no container or it has not been laid out yet
        // (its width is still 0).
        int bannerWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            // Usable width in pixels without horizontal padding, for example 1080 px with 24 px
            // padding on each side gives 1032 px, which px2dip then turns into dp for the SDK.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // A zero or negative result, from an unmeasured container or padding wider than the
            // view, keeps the 320 default.
            if (width > 0) {
                bannerWidth = PxUtils.px2dip(width);
            }
        }

        bannerView = new MBBannerView(context);
        // 5: banner size set by the developer
        BannerSize bannerSize = new BannerSize(5, bannerWidth, 45);
        bannerView.init(bannerSize, portionId, portionId2);
        // Height is 45 dp both in the SDK size and in the layout params, so the two agree; the
        // layout width fills the parent instead of using bannerWidth.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PxUtils.dip2px(45
        )));
        bannerView.setRefreshTime(15);// Manually set the refresh time of banner
        bannerView.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onLoadFailed(String msg) {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader4 onLoadFailed: " + msg);
                // Only the first failure before any success triggers the fallback; because the
                // view refreshes, onLoadFailed can arrive again later.
                if (!bannerLoaded && !fallbackTriggered) {
                    LogUtils.logi(AD_LOG_TAG, "MobvistaLoader4 loadNext: " + msg);
                    loadNext();
                    loadFailStat(msg);
                    // Set after the two calls; it is this flag that stops a repeated onLoadFailed
                    // from running them again.
                    fallbackTriggered = true;
                }
            }

            @Override
            public void onLoadSuccessed() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader4 onLoadSuccessed ");
                bannerLoaded = true;
                // Clears the inherited mIsClick and mIsNotifyShowEvent flags on every successful
                // load, refreshes included, before onAdLoaded is reported.
                mIsClick = false;
                mIsNotifyShowEvent = false;
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLogImpression() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader4 : onAdShowed");
                if(adListener != null){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onClick() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader4 onClick ");
                if(adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void showFullScreen() {
                // This callback invoked when ad fullscreen.
            }

            @Override
            public void closeFullScreen() {
                // This callback invoked when ad fullscreen closed.
            }

            @Override
            public void onLeaveApp() {
                // This callback invoked when user click ad, then leave application.
            }

            @Override
            public void onCloseBanner() {
                LogUtils.logi(AD_LOG_TAG, "MobvistaLoader4 onCloseBanner");
                if(adListener != null){
                    adListener.onAdClosed();
                }
            }
        });
        bannerView.load();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    protected void doShow(Activity activity) {
        // The parent check means repeated doShow calls never add the view twice; with no params or
        // container nothing happens and no show failure is reported.
        if (bannerView != null && bannerView.getParent() == null && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(bannerView);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (bannerView != null) {
            // Detach first so the container no longer holds the view that release is about to
            // free.
            if (bannerView.getParent() != null) {
                ViewGroup parent = (ViewGroup) bannerView.getParent();
                parent.removeView(bannerView);
            }
            bannerView.release();
        }
    }

    @Override
    public boolean isSupportCache() {
        return false;
    }
}
