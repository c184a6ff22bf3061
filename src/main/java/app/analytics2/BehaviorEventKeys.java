package app.analytics2;

/**
 * The values are the event names that get tracked. Keep them exact, including the mixed case of
 * "ck_Tab" and "PageDuration", which differ from the rest.
 */
public interface BehaviorEventKeys {
    //	H5页面的全部点击事件
    String allClick = "all_click";
    //    	弹窗曝光
    String popShow = "pop_show";
    //    	位置曝光
    String posShow = "pos_show";
    //    	app点击
    String appClick = "app_click";
    //      原生tab切换点击事件
    String tabClick = "ck_Tab";
    //      是否申请用户权限
    String userPermission = "user_permission";
    //      是否申请存储权限
    String storagePermission = "storage_permission";
    //      	page_view	页面曝光
    String pageView = "page_view";
    //      	tab_view	原生tab页的曝光
    String tabView = "tab_view";
    //      原生权限弹窗埋点事件
    String authorityDialog = "authority_dialog";
    // 	cancellation_utils	取消事件
    String cancellationUtils = "cancellation_utils";
    //      开屏广告事件
    String openScreenAds = "openscreen_ads";
    //     attribution_utils       归因激活事件
    String attributionUtils = "attribution_utils";
    //     phoneshow_utils
    String phoneShowUtils = "phoneshow_utils";

    //	op_wallpaper_guide_pop	壁纸引导弹窗
    String wallpaperGuidePop = "op_wallpaper_guide_pop";
    //	op_cash_rain	现金红包
    String cashRain = "op_cash_rain";
    //	wallpaper_reward	壁纸奖励
    String wallpaperReward = "wallpaper_reward";
    // table_wallpaper	壁纸事件
    String wallpaperTable = "table_wallpaper";
    // table_wallpaper_launch	壁纸唤醒事件
    String wallpaperTableLaunch = "table_wallpaper_launch";
    // charge_out_window
    String chargeOutWindow = "charge_out_window";
    //     charge_get_coin_window 	充电领金币弹窗事件
    String chargeGetCoinWindow = "charge_get_coin_window";
    //     charge_push
    String chargePush = "charge_push";
    // 页面停留时长事件
    String pageDuration = "PageDuration";
    // 签到事件
    String checkIn = "check_in";
}
