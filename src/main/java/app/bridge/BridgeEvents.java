/*
 * Gathers string names for events passed over the web bridge: page mount, traffic component mount
 * and coin receipt, sign-in dialogs, the auto-permission dialog, video eCPM, the welfare banner
 * ad, and status bar and display metrics queries.
 */
package app.bridge;

public interface BridgeEvents {

    String ownerJumpEvent = "ownerJumpProtocol";
    // 页面加载完成
    String componentDidMountEvent = "componentDidMount";
    String trafficDidMountEvent = "trafficComponentDidMount";
    String trafficReceiveCoinEvent = "trafficComponentReceiveCoin";
    String signInDialogEvent = "signInDialog";
    String newSignInDialogEvent ="NewSignInDialog";
    //展示自动权限弹窗
    String autoPermissionDialogEvent = "showAutoPermissionDialog";

    String playVideoEcpmEvent = "playVideoAndGetEcpm";
    String fuliBannerAdEvent = "showFuliBannerAd";
    //获取状态栏
    String statusBarEvent = "getStatusBar";
    //获取displayMetrics
    String displayMetricsEvent = "getDisplayMetrics";
}
