/*
 * Ties a traffic-statistics SDK to the coin reward flow. When the singleton is first built, it
 * registers a start/stop listener on TrafficStatsNotifier and a callback on TrafficMonitor. When
 * counting starts, it starts the monitor with the last fetched config, shows the float window if
 * overlay permission is held, and begins reporting the network type and name; when counting stops,
 * the config is fetched again. Coins earned by the monitor are encrypted and uploaded through
 * FlowApi, and the server's coin total and reach-max flag go back to the monitor and to the one UI
 * listener. The ready, rewardConfig and permission flags are shared between these callbacks.
 */
package com.quavafen.stepaward.module.networkDataUsage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.imusic.ringshow.accessibilitysuper.permissionfix.RomPermissionChecker;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.utils.CryptoUtils;
import com.quavafen.stepaward.business.utils.NetworkNameUtils;
import com.quavafen.stepaward.module.networkDataUsage.floatwindow.FloatWindowManager;
import com.quavafen.stepaward.module.networkDataUsage.model.bean.TrafficRewardConfig;
import com.quavafen.stepaward.module.networkDataUsage.model.bean.UploadCoinBean;
import com.quavafen.stepaward.module.networkDataUsage.ui.CoinRewardCallback;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import app.flow.api.FlowApi;
import app.notify.TrafficStatsNotifier;

public class TrafficRewardManager {

    private static final String TAG = "c";

    /**
     * Key and IV passed, together with the coin count, to CryptoUtils.encrypt in uploadCoin.
     */
    private final String encryptKey = "YOUR_ENCRYPT_KEY";
    private final String encryptIv = "YOUR_ENCRYPT_KEY";
    /**
     * Created lazily by getInstance; it keeps only the application context, so it does not hold on
     * to the Activity that first asked for it.
     */
    private static TrafficRewardManager instance;
    private Context context;
    /**
     * The single UI receiver for coin totals, speed text and limit changes; while it is null,
     * those updates are dropped.
     */
    private CoinRewardCallback listener;
    /**
     * The last config returned by queryFlowConfig; it stays null until the first successful fetch,
     * and until then onTrafficStart does not start the monitor.
     */
    private TrafficRewardConfig rewardConfig;
    /**
     * True while a location request is pending, so that network reports arriving meanwhile do not
     * launch another request.
     */
    private boolean requestingPermission;
    /**
     * Set on refusal and never cleared in this instance.
     */
    private boolean locationDenied;
    /**
     * Becomes true on onTrafficStart and is never reset on stop; refresh only starts the monitor
     * once it is true.
     */
    private boolean ready;

    /**
     * Both listeners are registered exactly once, here; later getInstance calls with another
     * Context reuse the first application context.
     */
    private TrafficRewardManager(Context context) {
        this.context = context.getApplicationContext();
        registerSdkCallback();
        registerTrafficListener();
    }

    /**
     * Double-checked creation under the class lock; the context argument only matters on the call
     * that creates the instance.
     */
    public static TrafficRewardManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TrafficRewardManager.class) {
                if (instance == null) {
                    instance = new TrafficRewardManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 流量统计回调监听
     */
    private void registerSdkCallback() {
        TrafficStatsNotifier.setListener(new TrafficStatsNotifier.TrafficStatsListener() {
            @Override
            public void onTrafficStart() {
                // Marked before the config check, so a refresh() arriving after a start with no
                // config still starts the monitor once the config arrives.
                ready = true;
                if (rewardConfig != null) {
                    TrafficMonitor.getInstance(context).startWithConfig(rewardConfig);
                    showFloatWindow();
                }
                // Network reporting begins here whether or not a config was available.
                registerNetworkReceiver();
            }

            @Override
            public void onTrafficStop() {
                // The monitor is not stopped here; the config is only fetched again with
                // immediately false, so nothing restarts.
                fetchRewardConfig(false);
            }
        });
    }

    /**
     * 获取流量配置
     *
     * @param immediately 是否立即启动流量统计
     */
    private void fetchRewardConfig(boolean immediately) {
        FlowApi.getInstance(context).queryFlowConfig(new NetworkResultHelper<TrafficRewardConfig>() {
            @Override
            public void onSuccess(TrafficRewardConfig config) {
                rewardConfig = config;
                if (listener != null) {
                    listener.update(rewardConfig.getUserFlowCoin());
                }
                // Both conditions are needed. For example, refresh() called before onTrafficStart
                // only stores the config, and onTrafficStart later starts the monitor with it.
                if (immediately && ready) {
                    TrafficMonitor.getInstance(context).startWithConfig(config);
                    showFloatWindow();
                }

                // Forwarded even when the monitor was not started by this call.
                TrafficMonitor.getInstance(context).markReachMax(config.isReachMax());
            }

            @Override
            public void onFail(CommonServerError error) {

            }
        });
    }

    /**
     * 显示悬浮窗
     */
    private void showFloatWindow() {
        //如果用户有悬浮窗权限，则显示悬浮窗
        if (RomPermissionChecker.hasFloatWindowPermission(context) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context))) {
            // Reached when either the ROM-specific checker or, from API 23, canDrawOverlays
            // reports the overlay permission.
            FloatWindowManager.FloatWindowShower.show(context);
        }
    }

    /**
     * 网络状态监听
     */
    private void registerNetworkReceiver() {
        // One report goes out right away, so the notification shows the current state before the
        // first change event.
        reportNetworkState();
        NetworkStateReceiver.register(context, this::onNetworkChanged);
    }

    private void onNetworkChanged() {
        reportNetworkState();
    }

    private void reportNetworkState() {
        // These defaults are what gets sent when NetworkUtils reports no connection: the
        // no-connection label and an empty name.
        String networkType = "无网络连接";
        String networkName = "";
        if (NetworkUtils.isConnected()) {
            if (NetworkUtils.isWifiConnected()) {
                networkType = "WiFi";
                // From API 26 the Wi-Fi name is read only after checking coarse location; below
                // that it is read directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A refused location permission is not asked again; the name is then reported
                    // empty.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && !locationDenied) {
                        // While a request is pending, this report is skipped entirely rather than
                        // sent with an empty name.
                        if (requestingPermission) {
                            return;
                        }
                        // Set before the request starts, so any report that arrives while the
                        // dialog is open returns early.
                        requestingPermission = true;
                        PermissionUtils.permission("LOCATION")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        requestingPermission = false;
                                        // The state was already reported with an empty name;
                                        // it is reported again with the name now readable.
                                        reportNetworkState();
                                    }

                                    @Override
                                    public void onDenied() {
                                        requestingPermission = false;
                                        locationDenied = true;
                                    }
                                }).request();
                    } else {
                        // Reached when location is granted, or when it was refused earlier; in the
                        // second case getWifiName is called without the permission.
                        networkName = NetworkNameUtils.getWifiName(context);
                    }
                } else {
                    networkName = NetworkNameUtils.getWifiName(context);
                }
            } else {
                networkType = "手机网络";
                // For mobile data, the reported name is the constant name of NetworkUtils' network
                // type.
                networkName = NetworkUtils.getNetworkType().name();
            }
        }
        // Every report also carries the monitor's total traffic text.
        TrafficStatsNotifier.notifyNetworkChanged(networkType, networkName,
                TrafficMonitor.getInstance(context).getTotalTrafficText());
    }

    /**
     * 流量监听
     */
    private void registerTrafficListener() {
        // Set in the constructor, so coin and limit events reach the server and the UI from the
        // start.
        TrafficMonitor.getInstance(context).setCallback(new TrafficCallback() {
            @Override
            public void onTrafficChanged() {
                LogUtils.logd(TAG, "trafficChanged");
                // Each traffic change re-sends the network report, which keeps the total traffic
                // text in the notification current.
                reportNetworkState();
                if (listener != null) {
                    listener.update(TrafficMonitor.getInstance(context).getSpeedText());
                }
            }

            @Override
            public void onAddCoin(int coin) {
                LogUtils.logd(TAG, "addCoin-" + coin);
                uploadCoin(coin);
                // Fires immediately and does not wait for the upload's server reply.
                TrafficStatsNotifier.notifyCoinAdded();
            }

            @Override
            public void onReachLimit(boolean reachLimit) {
                LogUtils.logd(TAG, "reachLimit=" + reachLimit);
                TrafficStatsNotifier.notifyReachLimit(reachLimit);
                if (listener != null) {
                    listener.onReachLimit(reachLimit);
                }
            }
        });
    }

    /**
     * 上报金币
     *
     * @param addCoin 新增金币数
     */
    private void uploadCoin(int addCoin) {
        // The count is encrypted as a decimal string; for example, 5 is encrypted as "5". An
        // exception thrown while encrypting or sending is printed, and that coin is not uploaded
        // or retried. Server failures are ignored too.
        try {
            String encryptValue = CryptoUtils.getInstance().encrypt(addCoin + "",
                    "utf-8", encryptKey, encryptIv);
            FlowApi.getInstance(context).addFlowCoin(encryptValue,
                    new NetworkResultHelper<UploadCoinBean>() {
                        @Override
                        public void onSuccess(UploadCoinBean result) {
                            // The server's reach flag replaces whatever the monitor had, so the
                            // server's view of the limit wins after each upload.
                            TrafficMonitor.getInstance(context).markReachMax(result.isIsreach());
                            if (listener != null) {
                                listener.update(result.getUserFlowCoin());
                            }
                        }

                        @Override
                        public void onFail(CommonServerError error) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops UI updates.
     */
    public void setListener(CoinRewardCallback listener) {
        this.listener = listener;
    }


    /**
     * Fetches the config and starts the monitor, provided traffic counting has already started.
     */
    public void refresh() {
        fetchRewardConfig(true);
    }

    /**
     * Only stops the monitor's timer; the SDK listener, the monitor callback and the network
     * receiver are not unregistered here.
     */
    public void release() {
        TrafficMonitor.getInstance(context).stopTimer();
    }
}
