package app.analytics2;

/**
 * Property keys for event payloads. Several constants share one string, so putting two of them
 * into one JSONObject keeps only the last value.
 */
public interface EventParamKeys {
    //    cash_rain_state	现金红包入口在首页显示状态   ---hide:没有活动;exit:顶部飘动入口;dialog:居中弹窗入口
    String cashRainStateKey = "cash_rain_state";

    //    cash_doubled_number	现金红包唤醒次数
    String cashDoubledNumber = "cash_doubled_number";

    //    cash_click_number	    现金红包访问次数
    String cashClickNumber = "cash_click_number";

    //    check_in_window_event
    String checkInWindowEvent = "check_in_window_event";

    //	 window_type	"success"成功 "fail"失败
    String windowType = "window_type";

    //	 coin_count	    签到窗口金币数量
    String coinCount = "coin_count";

    //	 push_state	(open:开启  close:关闭)
    String pushState = "push_state";

    //	 push_type
    String pushType = "push_type";

    //    tab_view_name	原生tab页名称   ---recommend:推荐   gifts:福利   step:步数   mine:我的
    String tabViewName = "tab_view_name";

    // 	tab_view_state	原生tab页的状态   ---active:进入tab页面  close:退出tab页面
    String tabViewState = "tab_view_state";
    /**
     * Same string as BehaviorEventKeys.tabView, used here as a property key.
     */
    String tabViewKey = "tab_view";

    //	dialog_state	ui原生权限弹窗状态   ---active:激活  close:关闭  cancel:取消
    String dialogStateValue = "dialog_state";
    String dialogShowNum = "dialog_show_num";
    //	cancellation_state	---close  active
    String cancellationState = "cancellation_state";

    //	os_ads_types	开屏广告是什么类型   ---cc_ad_type_cold 冷启动 ---cc_ad_type_warm 暖启动 ---cc_ad_type_hot 热启动
    String osAdsTypes = "os_ads_types";

    //	os_ads_event	开屏广告是什么事件   ---1：曝光 -1：关闭
    String osAdsEvent = "os_ads_event";


    /**
     * Same value as stateTag; both address the key "state".
     */
    String stateKey = "state";

    String sourceKey = "source";

    // 	 attribution_activity_channel	归因渠道
    String attributionChannel = "attribution_activity_channel";
    //    (success:成功   fail:失败)	state
    String stateTag = "state";
    //    activity_type	活动类型
    String activityType = "activity_type";
    //	 activity_name	归因活动简称
    String activityName = "activity_name";
    //    activity_id	归因活动id
    String activityId = "activity_id";
    //     title	归因活动标题
    String title = "title";

    //		 element_content	会跳转到的页面名称
    String elementContent = "element_content";

    //     	event_duration	页面停留时长
    String eventDuration = "event_duration";

    //	window_name	窗口名称
    String windowName = "window_name";

    //	today_checkin_time	用户当前进行了几次签到
    String todayCheckinTime = "today_checkin_time";

    //	check_in_entry	签到入口
    String checkInEntry = "check_in_entry";

    //	total_checkin_time	累计打卡时长
    String totalCheckinTime = "total_checkin_time";

    //  get_coin	打卡获取的签到的现金数
    String getCoin = "get_coin";

    //  is_get_coupon	打卡是否可以领券
    String isGetCoupon = "is_get_coupon";

    //    ck_module	原生tab页名称   ---recommend:推荐   gifts:福利   step:步数   mine:我的
    String ckModule = "ck_module";

    //    contentid	点击到具体页面的页面id
    String contentId = "contentid";

    //    page
    String page = "page";

    //    ck_name
    String ckName = "ck_name";

    //    is_user_permission	是否申请业务权限
    String isUserPermission = "is_user_permission";

    //    is_storage_permission	是否申请存储权限
    String isStoragePermission = "is_storage_permission";

    //      quit_dialog	退出弹窗来自何处  ---android os: android弹窗   kpm：h5弹窗
    String quitDialog = "quit_dialog";
    /**
     * Same value as dialogStateValue; either constant addresses "dialog_state".
     */
    String dialogStateKey = "dialog_state";
    //      dialog_type	窗口类型
    String dialogType = "dialog_type";

    String popState = "pop_state";

    //     reward_state
    String rewardState = "reward_state";

    String wallpaperState = "wallpaper_state";
    //      wallpaper_page	立即壁纸按钮参数   --- ----wife:我的老婆   ---girlFriend:我的女友  ---idol:明星女神 --cute:可爱正妹 ---- sexy:御姐尤物
    String wallpaperPage = "wallpaper_page";
    //  launch_state	打开壁纸窗口  ---open打开  close关闭
    String launchState = "launch_state";
}
