/*
 * Wraps the Sensors Analytics SDK: initialize builds the SDK instance with a report URL chosen by
 * a debug flag, keeps collection off until privacy consent, registers channel and app super
 * properties, hooks app start and end to a retention request and delayed flushes, and turns on
 * auto-tracking. enableDataCollection, reached from initialize or later on consent, identifies the
 * user by a device-based id and fetches remote super properties, which filterProperties screens
 * while filling the shared pendingIssues list; reportPropertyIssues later turns that list into
 * events. The remaining public methods build one JSONObject per business event and send it either
 * through track to the SDK or through b_2.
 */
package app.analytics2;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.quavafen.stepaward.business.test.EnvironmentConfig;
import com.quavafen.stepaward.business.utils.JiguangUtils;
import com.quavafen.stepaward.business.utils.SpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import app.api.AttributeApi;
import app.channel.PrefsStore;
import app.config.AppConfig;
import account.AccountDataManager;
import channel.ChannelHelper;
import util.PackageUtils;
import executor.DelayExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据上报
 */
public class SensorsAnalytics {

    /**
     * Tag passed to Log.e when remote properties arrive and to SALog.d when a value is truncated.
     */
    private static final String logTag = "f";

    /**
     * Key and message pair describing one rejected or truncated super property; queued in
     * pendingIssues and later sent by reportPropertyIssues as one event each.
     */
    public static class PropertyIssue {
        private String key;
        private String message;

        public PropertyIssue(String key, String message) {
            this.key = key;
            this.message = message;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Shared by filterProperties and isValidKey, which append to it, and reportPropertyIssues,
     * which drains it; entries accumulate until that delayed report runs.
     */
    private static List<PropertyIssue> pendingIssues = new ArrayList<>();

    /**
     * Accepts a key that starts with a letter, underscore or dollar sign followed by up to 99
     * letters, digits, underscores or dollar signs, so 100 characters at most, and rejects the
     * listed reserved names regardless of case. For example user_name passes, while Distinct_ID,
     * 1abc and a 101-character key fail.
     */
    private static final Pattern keyPattern = Pattern.compile("^((?!^distinct_id$|^original_id$|^time$|^properties$|^id$|^first_id$|^second_id$|^users$|^events$|^event$|^user_id$|^date$|^datetime$)[a-zA-Z_$][a-zA-Z\\d_$]{0,99})$",
            Pattern.CASE_INSENSITIVE);

    /**
     * Preference key for a flag that defaults to true and is set false after the first
     * profileSetOnce, so the channel profile is written once for as long as that stored flag
     * survives.
     */
    private static final String initUserPropertyKey = "KEY_OF_INIT_USER_PROPERTY";

    /**
     * Every other method here reaches the SDK through sharedInstance(), which this method creates
     * with the options built below.
     */
    @Deprecated
    public static void initialize(Application application, boolean debugMode) {
        final SAConfigOptions options;
        // The test server flag selects the test report URL; otherwise the production URL is used.
        if (com.quavafen.stepaward.business.test.DebugConfig.isTestServer()) {
            options = new SAConfigOptions(AppConfig.sensorsTestUrl);

        } else {
            options = new SAConfigOptions(AppConfig.sensorsReportUrl);
        }
        options.enableHeatMap(true);
        options.enableLog(debugMode);
        // Without privacy consent the instance starts with collection disabled;
        // enableDataCollection turns it on later.
        if (!PrefsStore.isPrivacyAgree()) {
            options.disableDataCollect();
        }
        SensorsDataAPI.sharedInstance(application, options);
        // Runs once the SDK instance exists: before it, sharedInstance() is an empty instance.
        configureOptions(options, application);
        String channel = ChannelHelper.getChannel(application);
        // Any exception while building or registering these properties is swallowed, and
        // initialize carries on with the callback, listener and auto-tracking steps.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b_channel", AppConfig.channelNumber);
            jsonObject.put("s_channel", channel);
            jsonObject.put("b_channel_name", PackageUtils.getAppName(application, application.getPackageName()));
            // On a fresh install the flag reads as true, so profileSetOnce runs once and the flag
            // is then cleared.
            boolean userProperty = SpUtils.getBoolean(initUserPropertyKey, true);
            if (userProperty) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
                SpUtils.putBoolean(initUserPropertyKey, false);
            }
            // is_login and activity_channel registered here are replaced later by setLoginState
            // and setActivityChannel.
            JSONObject object = new JSONObject();
            object.put("b_channel", AppConfig.channelNumber);
            object.put("s_channel", channel);
            object.put("platformType", "Android");
            object.put("is_login", AccountDataManager.isLoggedIn(application));
            object.put("prd_id", AppConfig.appCode);
            object.put("activity_channel", PrefsStore.getActivityChannel());
            object.put("version_code", String.valueOf(PackageUtils.getVersionCode(application, application.getPackageName())));
            object.put("cur_channel", channel);
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (Exception e) {
        }
        // Every tracked event passes through handleTrackEvent.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((eventName, properties) -> handleTrackEvent(application, eventName, properties));
        //监听事件发送
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void trackEvent(JSONObject eventJson) {
                try {
                    // Only $AppStart schedules a flush here, one second later; handleTrackEvent
                    // also schedules one after 300 ms for the same event, so an app start leads to
                    // two flushes. A missing event field throws JSONException, which is caught.
                    if (eventJson.getString("event").equals("$AppStart")) {
                        LogUtils.d("AppStart===", eventJson.toString());
                        DelayExecutor.runDelayed(() -> flushSensors(), 1000L);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }

            /**
             * 和神策服务端交互
             */
            private static void flushSensors() {
                SensorsDataAPI.sharedInstance().flush();
            }
        });
        // Applies the debug log setting on the live instance as well as on the options.
        SensorsDataAPI.sharedInstance().enableLog(debugMode);
        //开启自动埋点
        enableAutoTrack();
        //注册安装事件
        trackInstall();
        //track RN
        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        //开启点击图
        SensorsDataAPI.sharedInstance().enableHeatMap();
    }

    /**
     * App start and app end each create a new RetentionCallbackRequest, send it and schedule a
     * flush 300 ms later; every other event passes through untouched. Returns true for every event
     * name.
     */
    private static boolean handleTrackEvent(Application application, String event, JSONObject properties) {
        if (event.equals("$AppStart") || event.equals("$AppEnd")) {
            RetentionCallbackRequest request = new RetentionCallbackRequest(application);
            request.requestRetentionCallback();
            DelayExecutor.runDelayed(() -> flushEvents(), 300L);
        }
        return true;
    }

    private static void flushEvents() {
        SensorsDataAPI.sharedInstance().flush();
    }


    /**
     * Runs right after the SDK instance is created, so consent already given before this launch
     * enables collection at startup.
     */
    private static void configureOptions(SAConfigOptions options, Application application) {
        // Without privacy consent collection stays disabled (see initialize). enableDataCollection
        // must be called once the user agrees.
        if (PrefsStore.isPrivacyAgree()) {
            enableDataCollection(application);
        }
    }

    /**
     * Public entry for when the user agrees to the privacy terms; enables collection, sets the
     * distinct id and starts the remote property fetch, in that order.
     */
    public static void enableDataCollection(Application application) {
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Built from a fixed prefix, the app code and the device id; for example app code A and
        // device id abc give 17305_A_abc.
        final String distinctId = "17305_" + AppConfig.appCode + "_" + getDeviceId(application);
        SensorsDataAPI.sharedInstance().identify(distinctId);
        fetchRemoteProperties(application);
    }

    /**
     * Holds the device id after a successful read; a null or empty value counts as not cached.
     */
    private static String cachedDeviceId = "";

    /**
     * 获取手机的唯一机器码
     */
    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        // When d_2.a().c() is true the method returns empty without reading or caching anything,
        // so a later call checks again.
        if (com.obraren.sceneadsdk.deviceActivate.d_2.a().c()) {
            return "";
        }
        if (context != null) {
            // ANDROID_ID can come back null; TextUtils.isEmpty treats that like empty, so the next
            // call reads it again.
            cachedDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        //只在debug数据下才开启机器码模拟
        if (com.quavafen.stepaward.business.test.DebugConfig.isDebugMode()) {
            // A non-empty mock id replaces the real one; because the cache is checked first, the
            // mock only takes effect on a call that finds the cache empty.
            String androidId = EnvironmentConfig.getMockAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                cachedDeviceId = androidId;
            }
        }
        return cachedDeviceId;
    }

    /**
     * A null application sends no request. Success hands the response to registerRemoteProperties;
     * failures go to ignoreVolleyError and nothing is registered.
     */
    private static void fetchRemoteProperties(Application application) {
        if (application == null) return;

        AttributeApi api = new AttributeApi(application.getApplicationContext());
        api.fetchShenceAttribute(jsonObject -> registerRemoteProperties(jsonObject)
                , error -> ignoreVolleyError(error)
        );
    }

    private static void ignoreVolleyError(VolleyError error) {
    }

    private static void registerRemoteProperties(JSONObject jsonObject) {
        try {
            // The data field holds a JSON object as a string; if it is absent or not valid JSON
            // the constructor throws, the exception is caught and nothing is registered.
            JSONObject properties = new JSONObject(jsonObject.optString("data"));
            Log.e(logTag, properties.toString());
            // Only keys and values that pass the checks become super properties.
            properties = filterProperties(properties);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);

            // Issues gathered during filtering are reported two seconds later, after registration
            // has happened.
            DelayExecutor.runDelayed(() -> reportPropertyIssues(), 2000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one bbz_invalid_property event per queued issue, then empties the queue; a
     * JSONException skips the clear, leaving the issues queued.
     */
    private static void reportPropertyIssues() {
        try {
            JSONObject properties = new JSONObject();
            for (PropertyIssue issue : pendingIssues) {
                properties.put("property_name", issue.getKey());
                properties.put("message", issue.getMessage());
                track("bbz_invalid_property", properties);
            }
            pendingIssues.clear();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 过滤属性
     */
    private static JSONObject filterProperties(JSONObject inProperties) {

        // Fresh object holding only accepted entries; a null input yields it empty.
        JSONObject properties = new JSONObject();

        if (inProperties == null) return properties;
        // Each rejected key or value adds an issue to pendingIssues and is skipped, so one bad
        // entry never drops the whole set.
        Iterator<String> keys = inProperties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!isValidKey(key)) {
                continue;
            }
            try {
                Object value = inProperties.get(key);

                // Accepted types are CharSequence, Number, JSONArray, Boolean and Date; a nested
                // JSONObject or JSONObject.NULL is rejected and recorded.
                if (!(value instanceof CharSequence) &&
                        !(value instanceof Number) &&
                        !(value instanceof JSONArray) &&
                        !(value instanceof Boolean) &&
                        !(value instanceof Date)) {

                    pendingIssues.add(new PropertyIssue(key, "The property value must be an instance of CharSequence/Number/Boolean/JSONArray. [key='"
                            + key + "', value='" + value.toString() + "']"));
                    continue;
                }

                // app_crashed_reason has a larger limit: a string over 16382 characters becomes
                // its first 16382 plus a dollar sign, 16383 in all.
                if ("app_crashed_reason".equals(key)) {
                    if (value instanceof String) {
                        String str = (String) value;
                        if (str.length() > 16382) {
                            inProperties.put(key, str.substring(0, 16382) + "$");
                            pendingIssues.add(new PropertyIssue(key, "The property value is too long. [key='"
                                    + key + "', value='" + value.toString() + "']"));
                        }
                    }
                } else if (value instanceof String) {
                    String str = (String) value;
                    // Other strings over 8191 characters keep the first 8191 plus a dollar sign,
                    // so a 9000-character value becomes 8192. The cut value is written back into
                    // the input object, while the issue message quotes the full original.
                    if (str.length() > 8191) {
                        inProperties.put(key, str.substring(0, 8191) + "$");
                        SALog.d(logTag, "The property value is too long. [key='" + key + "', value='" + value.toString() + "']");
                        pendingIssues.add(new PropertyIssue(key, "The property value is too long. [key='" + key + "', value='" + value.toString() + "']"));
                    }
                }

                // The value as truncated above.
                properties.put(key, inProperties.get(key));
            } catch (JSONException e) {
                // A JSONException while reading or rewriting the value records the key as
                // unexpected and skips it.
                pendingIssues.add(new PropertyIssue(key, "Unexpected property key. [key='" + key + "']"));
            }
        }

        return properties;
    }

    /**
     * Returns false for null, empty or pattern-failing keys, recording an issue each time; null
     * and empty keys are recorded under key_null.
     */
    private static boolean isValidKey(String key) {
        if (key == null || key.length() < 1) {
            pendingIssues.add(new PropertyIssue("key_null", "The key is empty"));
            return false;
        }
        if (!keyPattern.matcher(key).matches()) {
            pendingIssues.add(new PropertyIssue(key, "The key '" + key + "' is invalid."));
            return false;
        }
        return true;
    }

    /**
     * Registers auto-tracking for app start, app end and screen views, then fragment page views;
     * an exception is printed and the remaining setup in this block is skipped.
     */
    private static void enableAutoTrack() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            //自动追踪“浏览页面”事件
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);

            // 开启 Fragment 页面浏览事件自动采集
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the install under the event name AppInstall; initialize calls this after
     * auto-tracking is enabled.
     */
    private static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall");
    }

    /**
     * 打通 X5 WebView 与神策
     */
    public static void showX5WebView(WebView wv) {
        // Does nothing for a null WebView; otherwise passes it to showUpX5WebView with true.
        if (wv != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(wv, true);
        }
    }

    /**
     * 点击埋点
     *
     * @param page       当前页面名字
     * @param ck_module  点击内容
     */
    public static void trackPageClick(String page, String ck_module) {
        // contentid is always sent empty; the event is tracked even if a put fails, with whatever
        // keys were added.
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("ck_module", ck_module);
            object.put("contentid", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("app_click", object);
    }

    public static void track(String eventName, JSONObject properties) {

        // Drops null or empty event names; a null property object is replaced by a new empty one,
        // while a non-null one is passed on as given.
        if (TextUtils.isEmpty(eventName))
            return;
        JSONObject trackProperties;
        if (properties == null) {
            trackProperties = new JSONObject();
        } else {
            trackProperties = properties;
        }
        SensorsDataAPI.sharedInstance().track(eventName, trackProperties);
    }

    /**
     * 通过广告 SDK 统计或直接上报神策
     */
    public static void trackEvent(String eventName, JSONObject properties, boolean isUmeng) {
        // Same empty-name and null-properties handling as track.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        // When isUmeng is true the event goes only to b_2 and never to track.
        if (isUmeng) {
            com.obraren.sceneadsdk.statistics.b_2.a(Utils.getApp()).a(eventName, properties);
        } else {
            track(eventName, properties);
        }
    }

    /**
     * 设置登录状态
     */
    public static void setLoginState(boolean isLogin) {
        // Re-registers is_login so events after this call carry the new state instead of the value
        // set in initialize.
        try {
            JSONObject object = new JSONObject();
            object.put("is_login", isLogin);
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置活动渠道
     */
    public static void setActivityChannel(String activityChannel) {
        // Re-registers activity_channel so later events carry this value instead of the one read
        // in initialize.
        try {
            JSONObject object = new JSONObject();
            object.put("activity_channel", activityChannel);
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 版本升级弹窗
     */
    public static void trackUpgradeWindow(String type, String clickType, int state) {
        // The int state is sent under upgrade_window_version; the event goes through track as
        // upgrade_window.
        JSONObject object = new JSONObject();
        try {
            object.put("upgrade_window_type", type);
            object.put("upgrade_window_event", clickType);
            object.put("upgrade_window_version", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("upgrade_window", object);
    }

    /**
     * 权限弹窗（金豆保护 数据上传参数拼接）
     */
    public static void trackGoldBeanPermission(String type, Object isAllow, Context context) {
        // type is used as the property key, so the caller picks the field name; the value is added
        // as given.
        JSONObject object = new JSONObject();
        try {
            object.put(type, isAllow);
            object.put("per_page_t", "金豆保护");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as per_allow through b_2 rather than track; any exception from that call is
        // swallowed.
        try {
            com.obraren.sceneadsdk.statistics.b_2.a(context).a("per_allow", object);
        } catch (Exception e) {
        }
    }

    /**
     * 权限弹窗（蓝光护眼 数据上传参数拼接）
     */
    public static void trackBlueLightPermission(String type, Object isAllow, Context context) {
        // Same layout as trackGoldBeanPermission, differing only in the per_page_t label.
        JSONObject object = new JSONObject();
        try {
            object.put(type, isAllow);
            object.put("per_page_t", "蓝光护眼");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            com.obraren.sceneadsdk.statistics.b_2.a(context).a("per_allow", object);
        } catch (Exception e) {
        }
    }

    /**
     * 护眼模式  数据上传参数拼接
     */
    public static void trackEyeProtection(String type, Object action, Context context) {
        JSONObject object = new JSONObject();
        try {
            object.put(type, action);
            // Only page_action adds time_action, the current hour of day from 0 to 23; at 14:30
            // local time it is 14.
            if (type.equals("page_action")) {
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(System.currentTimeMillis());
                object.put("time_action", instance.get(Calendar.HOUR_OF_DAY));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as eye_protection through b_2; exceptions from that call are swallowed.
        try {
            com.obraren.sceneadsdk.statistics.b_2.a(context).a("eye_protection", object);
        } catch (Exception e) {
        }
    }

    /**
     * 护眼模式（机型）  数据上传参数拼接
     */
    public static void trackEyeProtectionModel(String type, String action, Context context) {
        // The caller's type is the key and action its string value; the event name below is used
        // as it stands.
        JSONObject object = new JSONObject();
        try {
            object.put(type, action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            com.obraren.sceneadsdk.statistics.b_2.a(context).a("eye_protection_modle", object);
        } catch (Exception e) {
        }
    }


    /**
     * 壁纸上传参数拼接
     */
    public static void trackWallpaperState(String state, String wallState) {
        // Building and tracking share one try, so an exception from either is printed and the
        // event is not sent.
        try {
            JSONObject object = new JSONObject();
            object.put("wallpaper_state", state);
            object.put("wallpaper_page", wallState);

            track("table_wallpaper", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 壁纸奖励相关统计Json
     */
    public static void trackWallpaperReward(String state, String page) {
        // state is the key and page its value, so each call sends a single caller-named field.
        try {
            JSONObject object = new JSONObject();
            object.put(state, page);
            track("wallpaper_reward", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 壁纸启动统计Json
     */
    public static void trackWallpaperLaunch(String state, String page) {
        // Same shape as trackWallpaperReward, sent as table_wallpaper_launch.
        try {
            JSONObject object = new JSONObject();
            object.put(state, page);
            track("table_wallpaper_launch", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 权限弹窗
     */
    public static void trackAuthorityDialog(String state, int showNum) {
        // showNum is sent as a number under dialog_show_num.
        try {
            JSONObject object = new JSONObject();
            object.put("dialog_state", state);
            object.put("dialog_show_num", showNum);
            track("authority_dialog", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销管理
     */
    public static void trackCancellation(String state) {
        // The true flag sends this through b_2 only.
        try {
            JSONObject object = new JSONObject();
            object.put("cancellation_state", state);
            trackEvent("cancellation_utils", object, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户权限
     */
    public static void trackUserPermission(String key, boolean value) {
        // key is chosen by the caller and carries a boolean; routed through b_2.
        try {
            JSONObject object = new JSONObject();
            object.put(key, value);
            trackEvent("user_permission", object, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 主开屏广告
     */
    public static void trackOpenScreenAds(String os_ads_event) {
        // os_ads_types is fixed; only os_ads_event varies between calls.
        try {
            JSONObject object = new JSONObject();
            object.put("os_ads_types", "主开屏");
            object.put("os_ads_event", os_ads_event);
            trackEvent("openscreen_ads", object, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 归因
     * state:是否展示假页面
     * source:展示来源
     * activityShowIfunction:展示假页面渠道值
     */
    public static void trackAttribution(String activityShowIfunction) {
        // Nothing is sent unless PrefsStore.getPrivacyFlag() is true; state and source are fixed
        // labels and only the channel value varies.
        if (!PrefsStore.getPrivacyFlag())
            return;

        try {
            JSONObject object = new JSONObject();
            object.put("state", "展示假页面");
            object.put("source", "客户端");
            object.put("attribution_activity_channel", activityShowIfunction);
            trackEvent("attribution_utils", object, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于统计来电秀初始化
     */
    public static void trackPhoneShowInit() {
        // Sends one fixed state label through b_2.
        try {
            JSONObject object = new JSONObject();
            object.put("state", "初始化");
            trackEvent("phoneshow_utils", object, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 极光拉启动sdk 和极光直播的次数
     *
     * @param sdkScrimState 极光sdk的拉起情况
     * @param liveState     极光直播的拉起情况
     * @param broadState    启动像素的广播拉起情况
     */
    public static void trackJiguangPullup(String sdkScrimState, String liveState, String broadState) {
        // jg_is_first_open is read from JiguangUtils at call time, next to the three
        // caller-supplied states.
        JSONObject object = new JSONObject();
        try {
            object.put("sdk_state", sdkScrimState);
            object.put("live_state", liveState);
            object.put("broadcast_state", broadState);
            object.put("jg_is_first_open", JiguangUtils.isFirstOpen());
            // Calls the SDK directly rather than track, so it skips track's empty-name check.
            SensorsDataAPI.sharedInstance().track("jiguang_pullup_sdk", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 红包聊天模式埋点数据
     */
    public static void trackRedpackChat(String source) {
        // The source goes under activity_event and is sent through track as redpack_chat_activity.
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_event", source);
            track("redpack_chat_activity", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
