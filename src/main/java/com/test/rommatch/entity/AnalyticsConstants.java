/*
 * Names and property keys for analytics events, kept as interface constants, so every field is
 * implicitly public static final. Top-level strings are event names; nested interfaces group the
 * property keys sent with particular events, and several groups repeat the same key strings.
 */
package com.test.rommatch.entity;

/**
 * app_model, app_android_version and is_open_success recur across the four Authority groups, and
 * cs_app_page_title across the Page and Click groups, so a key change must be made in each group
 * that carries it.
 */
public interface AnalyticsConstants {

    /**
     * Values are the literal identifiers, so changing one changes what every user of the constant
     * emits.
     */
    String ONETOUCH_RESULT_EVENT = "CSAppOnetouchResult";

    String PUSH_TOUCHUP_EVENT = "CSAppPushTouchup";

    String PUSH_CLICK_EVENT = "CSAppPushClick";

    interface MakeResultParams {
        String IS_MAKE_SUCCESS_KEY = "is_make_success";
        String IS_CLOSE_KEY = "is_close";
    }

    String REPAIR_EVENT = "CSAppRepair";
    String REPAIR_RESULT_EVENT = "CSAppRepairResult";
    int STATE_ONE = 1;
    int STATE_TWO = 2;

    /**
     * Test and non-test collection endpoints; they differ in host, in an explicit port on the
     * second, and in the project query parameter.
     */
    String SENSORS_TEST_URL = "http://sensorstest.analytics.example/sa?project=demo_test";
    String SENSORS_URL = "http://sensors.analytics.example:8106/sa?project=demo";

    /**
     * Written in lower-case snake style, unlike the CSApp-prefixed event names around it.
     */
    String LOCK_SCREEN_NAME = "lock_screen";
    String INSTALL_EVENT = "CSAppInstall";

    /**
     * App启动事件
     */
    String APP_START_EVENT = "AppStart";

    /**
     * App关闭事件
     */
    String APP_END_EVENT = "AppEnd";

    /**
     * App浏览页面事件
     */
    String APP_VIEW_SCREEN_EVENT = "AppViewScreen";

    /**
     * App点击事件
     */
    String APP_CLICK_EVENT = "AppClick";

    /**
     * The exposure event and its click event form a pair, as do the template exposure and click
     * events below.
     */
    String EXPOSURE_EVENT = "CSAppExposure";

    String EXPOSURE_CLICK_EVENT = "CSAppExposureClick";

    /**
     * 模版曝光
     */
    String TEMPLATE_EXPOSURE_EVENT = "CSAppTemplateExposure";

    /**
     * 模版点击
     */
    String TEMPLATE_CLICK_EVENT = "CSAppTemplateClick";

    /**
     * AppDuration has no CSApp prefix, like the AppStart, AppEnd, AppViewScreen and AppClick
     * events above.
     */
    String APP_DURATION_EVENT = "AppDuration";

    String BUY_PRODUCT_DIALOG_EVENT = "CSAppBuyProductDialog";

    /**
     * 弹窗点击事件
     */
    String DIALOG_CLICK_EVENT = "CSAppDialogClick";

    String AUTO_START_EVENT = "CSAppAutoStart";

    String SCENE_AD_RESULT_EVENT = "CSAppSceneAdResult";

    String SCENE_AD_SDK_RESULT_EVENT = "CSAppSceneAdSDKResult";

    String AUTHORITY_EVENT = "CSAppAuthority";

    String ONETOUCH_OPEN_EVENT = "CSAppOnetouchIsOpen";

    String ONETOUCH_CLOSE_EVENT = "CSAppOnetouchIsClose";

    String ALL_AUTHORITY_EVENT = "CSAppAllAuthority";


    String USER_CALL_EVENT = "CSAppUserCall";

    /**
     * 修改微信红包事件
     */
    String CHANGE_WECHAT_REDPOCKET_EVENT = "CSAppChangeWechatRedpocket";


    /**
     * 分享点击
     */
    String SHARE_CLICK_EVENT = "CSShareClick";


    String PUSH_SWITCH_EVENT = "CSAppPushSwitch";


    /**
     * Property keys grouped for the start event; all values are snake_case, matching the other key
     * groups.
     */
    interface StartParams {
        String IS_FIRST_TIME_KEY = "is_first_time";


        String STARTING_METHOD_KEY = "app_starting_method";

        String RESUME_FROM_BACKGROUND_KEY = "resume_from_background";

        String IS_FIRST_DAY_KEY = "is_first_day";


    }

    /**
     * UTM参数
     */
    interface UtmParams {
        /**
         * The UTM keys use the standard utm_ names, so they line up with campaign-tagged link
         * parameters.
         */
        String UTM_CAMPAIGN_KEY = "utm_campaign";
        String UTM_SOURCE_KEY = "utm_source";
        String UTM_MEDIUM_KEY = "utm_medium";
        String EMPTY_STRING = "";

        String UTM_CONTENT_KEY = "utm_content";

    }

    /**
     * These keys carry the app_ prefix, like the authority keys below, while the page, click and
     * template keys use cs_app_ or cs_.
     */
    interface RedPocketParams {
        String WECHAT_RED_NUM_KEY = "app_wechat_red_num";

        String CHANGE_POINT_NUM_KEY = "app_changepoint_num";

        String REMAIN_POINT_NUM_KEY = "app_remainpoint_num";

        String WECHAT_RED_STATUS_KEY = "app_wechat_red_status";

        String IS_NEW_REDPOCKET_KEY = "app_is_new_redpocket";

        String RAD_PAKE_SOURCE_KEY = "app_rad_pake_source";
    }

    /**
     * 页面参数
     */
    interface PageParams {
        /**
         * 页面名称
         */
        String PAGE_TITLE_KEY = "cs_app_page_title";

        /**
         * 页面事件Id
         */
        String PAGE_EVENT_ID_KEY = "PageEventid";
    }


    /**
     * 页面点击
     */
    interface ClickParams {
        /**
         * 页面名称
         */
        String PAGE_TITLE_KEY = "cs_app_page_title";

        /**
         * Shares the cs_app_ prefix with PAGE_TITLE_KEY, whose value is identical to
         * PageParams.PAGE_TITLE_KEY, so both groups set the same property.
         */
        String CK_MODULE_KEY = "cs_app_ck_module";


        String CONTENT_ID_KEY = "cs_app_contentid";
    }


    interface TemplateParams {
        /**
         * 模版Id
         */
        String TEMPLATE_ID_KEY = "cs_app_template_id";

        /**
         * 模版名称
         */
        String TEMPLATE_NAME_KEY = "cs_app_template_name";


        /**
         * The share keys sit in the template group but use the cs_ prefix, matching the CSShare
         * name of SHARE_CLICK_EVENT rather than CSApp.
         */
        String SHARE_MODULE_KEY = "cs_share_module";


        String SHARE_TYPE_KEY = "cs_share_type";


    }

    /**
     * 弹窗参数
     */
    interface DialogParams {

        /**
         * 弹窗
         */
        String DIALOG_PAGE_KEY = "dialog_page";

        /**
         * 弹窗名称
         */
        String DIALOG_NAME_KEY = "cs_dialog_name";

    }

    /**
     * 使用时长参数
     */
    interface DurationParams {
        //事件使用时长
        String EVENT_DURATION_KEY = "event_duration";
    }

    /**
     * 锁屏相关参数
     */
    interface LockScreenParams {
        //锁屏事件类型
        String LOCK_SCREEN_EVENT_KEY = "lock_screen_event";
        //锁屏时长
        String LOCK_SCREEN_DURATION_KEY = "lock_screen_duration";
    }

    /**
     * 权限参数
     */
    interface AuthorityParams {
        //机型
        String APP_MODEL_KEY = "app_model";

        //安卓版本
        String ANDROID_VERSION_KEY = "app_android_version";

        //权限名称
        String AUTHORITY_NAME_KEY = "app_authority_name";
    }


    /**
     * 权限参数
     */
    interface AuthorityTypeParams {
        //机型
        String APP_MODEL_KEY = "app_model";

        //安卓版本
        String ANDROID_VERSION_KEY = "app_android_version";

        //权限类型
        String AUTHORITY_TYPE_KEY = "app_authority_type";

        //权限状态
        String IS_OPEN_SUCCESS_KEY = "is_open_success";
    }


    /**
     * 权限参数
     */
    interface AuthorityOpenParams {
        //机型
        String APP_MODEL_KEY = "app_model";

        //安卓版本
        String ANDROID_VERSION_KEY = "app_android_version";

        //权限名称
        String AUTHORITY_NAME_KEY = "app_authority_name";

        //权限状态
        String IS_OPEN_SUCCESS_KEY = "is_open_success";
    }


    /**
     * 权限状态参数
     */
    interface AuthorityStateParams {
        //机型
        String APP_MODEL_KEY = "app_model";

        //安卓版本
        String ANDROID_VERSION_KEY = "app_android_version";

        //权限类型
        String AUTHORITY_TYPE_KEY = "app_authority_type";

        //权限名称
        String AUTHORITY_NAME_KEY = "app_authority_name";

        //权限状态
        String IS_OPEN_AUTHORITY_KEY = "is_open_authority";
    }





    /**
     * 开启来源
     */
    interface OpenSourceCode {
        /**
         * Values equal their names, 1 through 6.
         */
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
        int FIVE = 5;
        int SIX = 6;
    }
}
