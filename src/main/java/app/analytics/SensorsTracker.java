/*
 * Wraps the Sensors Analytics SDK. init configures the shared SDK instance, registers channel and
 * app super properties, installs a track callback and an event listener, and enables auto-tracking
 * and install tracking. startCollect identifies the user with the DistinctIdBuilder id and fetches
 * extra super properties from the server. filterProperties drops or truncates bad entries and
 * queues one PropertyError per problem in the static eventCache. Two seconds later,
 * reportInvalidProperties sends each queued error as its own event and empties the cache. The
 * other public methods build event or super-property JSON for the SDK.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.quavafen.base.BaseConfig;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.test.TestModeHelper;
import com.quavafen.base.utils.AppUtils;
import com.quavafen.base.utils.LogUtils;
import com.quavafen.base.utils.SessionUtils;
import com.quavafen.base.utils.SpUtils;

import app.channel.ChannelReader;
import app.channel.PrefsStore;
import app.thread.DelayedExecutor;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对外统一暴露的接口, 业务代码调用该接口上报神策数据
 */
public class SensorsTracker {
    private static final String TAG = "b";
    private static final String initUserPropertyKey = "KEY_OF_INIT_USER_PROPERTY";


    /**
     * 缓存无效的属性buffer
     */
    private static List<PropertyError> eventCache = new ArrayList<>();
    /**
     * Rule for server property keys: the first character is a letter, underscore or $, followed by
     * up to 99 letters, digits, underscores or $, so at most 100 characters. The key must also not
     * be one of the listed reserved names, in any letter case. Examples: abc passes; 2abc, a-b and
     * User_Id fail.
     */
    private static final Pattern keyPattern;

    static {
        keyPattern = Pattern.compile("^((?!^distinct_id$|^original_id$|^time$|^properties$|^id$|^first_id$|^second_id$|^users$|^events$|^event$|^user_id$|^date$|^datetime$)[a-zA-Z_$][a-zA-Z\\d_$]{0,99})$", Pattern.CASE_INSENSITIVE);
    }

    /**
     * 无效属性的包装类
     */
    public static class PropertyError {
        /**
         * Key of the rejected property, or key_null when the key was empty. It is sent as
         * property_name.
         */
        private String propertyName;
        private String message;

        public PropertyError(String propertyName, String message) {
            this.propertyName = propertyName;
            this.message = message;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * With startCollect false, the SDK is built with collection disabled, and identify and the
     * server property fetch are skipped. Collection then stays off until startCollect(Context) is
     * called. The server URL is the debug or release one from BaseConfig, depending on debug mode.
     */
    public static void init(Application app, boolean startCollect, boolean enableLog) {
        SAConfigOptions configOptions = new SAConfigOptions(TestModeHelper.isDebugMode() ? BaseConfig.getInstance().getSensorsDebugUrl() : BaseConfig.getInstance().getSensorsReleaseUrl());
        configOptions.enableHeatMap(true);
        configOptions.enableLog(enableLog);
        if (!startCollect) {
            configOptions.disableDataCollect();
        }

        SensorsDataAPI.sharedInstance(app, configOptions);
        // Runs once the SDK instance exists: before it, sharedInstance() is an empty instance.
        if (startCollect) {
            startCollect(app);
        }

        //读取渠道ID
        String sChannelId = ChannelReader.getChannel(app);
        //设置渠道属性
        try {
            // Any exception in this block silently skips the rest of it, so later properties,
            // including all the super properties, may stay unregistered.
            JSONObject property = new JSONObject();
            property.put("b_channel", BaseConfig.getInstance().getBChannel());
            property.put("s_channel", sChannelId);
            property.put("b_channel_name", AppUtils.getMetaChannel(app, app.getPackageName()));

            // The flag defaults to true, so the first init on an install sets the user profile
            // once and then stores false. Later inits skip profileSetOnce.
            if (SpUtils.getBoolean(initUserPropertyKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(property);
                SpUtils.putBoolean(initUserPropertyKey, false);
            }

            // These super properties are registered on every init and ride on each later event.
            // setLoginState and registerActivityChannel overwrite is_login and activity_channel
            // afterwards.
            JSONObject eventProperty = new JSONObject();
            eventProperty.put("b_channel", BaseConfig.getInstance().getBChannel());
            eventProperty.put("s_channel", sChannelId);
            eventProperty.put("is_login", !TextUtils.isEmpty(NetParams.getAccessToken()));
            eventProperty.put("prd_id", BaseConfig.getInstance().getPrdId());
            eventProperty.put("activity_channel", PrefsStore.getActivityChannel()); //获取活动渠道值
            // version_code is sent as a string, while app_cversion is the raw number from the same
            // call.
            eventProperty.put("version_code", String.valueOf(AppUtils.getVersionCode(app, app.getPackageName()))); //版本号
            eventProperty.put("cur_channel", sChannelId);
            eventProperty.put("app_cversion", AppUtils.getVersionCode(app, app.getPackageName())); //客户端上报版本号
            eventProperty.put("sdk_version", 609); //SDK版本
            SensorsDataAPI.sharedInstance().registerSuperProperties(eventProperty); //注册公共属性
        } catch (Exception e) {

        }

        // 数据采集回调
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                // Fires on both $AppStart and $AppEnd. Each one sends the retention callback to
                // the server and flushes the SDK queue 300 ms later. Returning true for every
                // event means this callback filters nothing.
                if (eventName.equals("$AppStart") || eventName.equals("$AppEnd")) {
                    AnalyticsNetModel.getInstance(app).reportAppStart();
                    DelayedExecutor.postDelayed(()->flushSensors(), 300);
                }
                return true;
            }

            private static void flushSensors() {
                SensorsDataAPI.sharedInstance().flush();
            }
        });

        // 事件监听器
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject eventJson) {
                try {
                    // getString throws if the event field is missing; that is caught and printed.
                    // On $AppStart the SDK is flushed again after 1000 ms, on top of the 300 ms
                    // flush from the track callback.
                    String event = eventJson.getString("event");

                    if (event.equals("$AppStart")) {
                        DelayedExecutor.postDelayed(()->flushSensors(), 1000);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }

            private static void flushSensors() {
                SensorsDataAPI.sharedInstance().flush();
            }
        });
        //开启Log
        SensorsDataAPI.sharedInstance().enableLog(enableLog);
        //全埋点采集类型集合
        enableAutoTrackTypes();
        //开始安装事件
        trackInstall();
        //开启React Native插件
        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        //开启可视化全埋点
        SensorsDataAPI.sharedInstance().enableHeatMap();
    }

    /**
     * 神策SDK开启数据采集的地方
     */
    public static void startCollect(Context app) {
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Uses the cached distinct id, so calling this more than once identifies with the same id.
        SensorsDataAPI.sharedInstance().identify(DistinctIdBuilder.buildDistinctId(app));

        fetchSuperProperties(app);
    }

    /**
     * 请求二次属性
     */
    private static void fetchSuperProperties(Context app) {
        // A null context skips the fetch, so no server properties are registered and no
        // invalid-property report is scheduled.
        if (app == null) {
            return;
        }
        // Upload failures go to ignoreError and are dropped, which leaves only the properties
        // registered in init.
        AnalyticsNetModel.getInstance(app.getApplicationContext()).uploadShenceAttribute(response -> {
            registerServerProperties(response);
        }, error -> ignoreError(error));
    }

    /**
     * 解析服务端返回的属性并注册
     */
    private static void registerServerProperties(JSONObject response) {
        try {
            // The data field is read as a string and then parsed. A nested object is turned back
            // into its text first. A missing field gives an empty string, which fails to parse and
            // lands in the catch, so nothing is registered and no report is scheduled.
            JSONObject property = new JSONObject(response.optString("data"));
            Log.e(TAG, property.toString());
            // Filtering runs first, so eventCache is already filled when the report scheduled 2000
            // ms later reads it.
            SensorsDataAPI.sharedInstance().registerSuperProperties(filterProperties(property));
            //上报无效但需要被set的属性
            DelayedExecutor.postDelayed(() -> reportInvalidProperties(), 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void ignoreError(VolleyError error) {
        //upload shence properties failed
    }

    /**
     * One JSONObject is reused and both fields are overwritten for each error, so one
     * bbz_invalid_property event is sent per queued error. eventCache is cleared afterwards, so each
     * error is reported once.
     */
    private static void reportInvalidProperties() {
        // If a put throws, the loop stops and clear is skipped, so the remaining errors stay
        // queued for the next report.
        try {
            JSONObject properties = new JSONObject();
            for (PropertyError error : eventCache) {
                properties.put("property_name", error.getPropertyName());
                properties.put("message", error.getMessage());
                trackEvent("bbz_invalid_property", properties);
            }
            eventCache.clear();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new object holding only the entries that pass; invalid keys and unsupported values
     * are left out and queued in eventCache. Truncated text is also written back into the caller's
     * object before it is copied.
     */
    private static JSONObject filterProperties(JSONObject properties) {
        JSONObject result = new JSONObject();
        if (properties == null) {
            return result;
        }

        Iterator<String> iterator = properties.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();

            if (!isValidKey(key)) {
                continue;
            }

            try {
                Object value = properties.get(key);

                // Any value outside these types, such as a nested JSONObject or JSONObject.NULL,
                // is left out and queued. The queued message includes the value's toString text.
                if (!(value instanceof CharSequence)
                        && !(value instanceof Number)
                        && !(value instanceof JSONArray)
                        && !(value instanceof Boolean)
                        && !(value instanceof Date)
                ) {
                    String msg = "The property value must be an instance of CharSequence/Number/Boolean/JSONArray. [key='" + key + "', value='" + value.toString() + "']";
                    eventCache.add(new PropertyError(key, msg));
                    continue;
                }

                // 属性长度限制
                if ("app_crashed_reason".equals(key)) {
                    if (value instanceof String && ((String) value).length() > 16382) {
                        properties.put(key, ((String) value).substring(0, 16382) + "$");
                        String msg = "The property value is too long. [key='" + key + "', value='" + value.toString() + "']";
                        eventCache.add(new PropertyError(key, msg));
                    }
                } else {
                    if (value instanceof String && ((String) value).length() > 8191) {
                        properties.put(key, ((String) value).substring(0, 8191) + "$");
                        String msg = "The property value is too long. [key='" + key + "', value='" + value.toString() + "']";
                        LogUtils.log(TAG, msg);
                        eventCache.add(new PropertyError(key, msg));
                    }
                }
                // Reads the key again, so the truncated text rather than the original goes into
                // the result.
                result.put(key, properties.get(key));
            } catch (JSONException e) {
                // Any JSONException while reading or writing this key drops the entry and queues
                // it as an unexpected key.
                String message = "Unexpected property key. [key='" + key + "']";
                eventCache.add(new PropertyError(key, message));
                continue;
            }
        }

        return result;
    }


    private static boolean isValidKey(String key) {
        // Null or empty keys have no name of their own, so they are queued under the name
        // key_null.
        if (key == null || key.length() < 1) {
            String message = "The key is empty";
            eventCache.add(new PropertyError("key_null", message));
            return false;
        }

        Pattern pattern = keyPattern;
        Matcher matcher = pattern.matcher(key);
        if (!matcher.matches()) {
            String message = "The key '" + key + "' is invalid.";
            eventCache.add(new PropertyError(key, message));
            return false;
        }

        return true;
    }

    /**
     * Auto-tracks app start, app end and screen views, including Fragment screens. An exception
     * from the SDK is printed, and the rest of init keeps running.
     */
    private static void enableAutoTrackTypes() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            //开启 Fragment 的 $AppViewScreen 采集
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall");
    }

    /**
     * 展示x5webview
     */
    public static void showX5WebView(WebView webView) {
        // A null WebView is ignored.
        if(webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }


    /**
     * 页面点击打点  参数：页面，点击模块
     */
    public static void trackPageClick(String page, String module) {
        // Sends an app_click event with page as page and module as ck_module; contentid is always
        // an empty string.
        JSONObject props = new JSONObject();
        try {
            props.put("page", page);
            props.put("ck_module", module);
            props.put("contentid", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("app_click", props);
    }


    /**
     * 上报属性值合法的事件
     */
    public static void trackEvent(String event, JSONObject properties) {
        // A null or empty event name is dropped without sending, and null properties become an
        // empty object. Properties passed here do not go through filterProperties.
        if (TextUtils.isEmpty(event)) {
            return;
        }

        if (properties == null) {
            properties = new JSONObject();
        }

        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /**
     * 登出、登入记录登录状态
     */
    public static void setLoginState(boolean login) {
        try {
            JSONObject properties = new JSONObject();
            // Overwrites the is_login super property that init set from the access token.
            properties.put("is_login", login);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册活动渠道
     */
    public static void registerActivityChannel(String channel) {
        try {
            JSONObject properties = new JSONObject();
            // Overwrites the activity_channel super property that init read from PrefsStore.
            properties.put("activity_channel", channel);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 极光拉活上报接口
     * @param sdkState SDK状态
     * @param liveState 极光SDK的进程存活状态
     * @param broadcastState SDK广播接收状态
     */
    public static void trackJiguangPullup(String sdkState, String liveState, String broadcastState) {
        // Reports jiguang_pullup_sdk with the three states as given, plus the first-open flag from
        // SessionUtils.
        JSONObject props = new JSONObject();
        try {
            props.put("sdk_state", sdkState);
            props.put("live_state", liveState);
            props.put("broadcast_state", broadcastState);

            props.put("jg_is_first_open", SessionUtils.isFirstOpen());
            SensorsDataAPI.sharedInstance().track("jiguang_pullup_sdk", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 极光接收广播SDK上报接口
     * @param broadcastState SDK声明要接收的广播
     * @param pullState 拉活状态
     */
    public static void trackJiguangBroadcast(String broadcastState, String pullState) {
        JSONObject props = new JSONObject();
        try {
            // Uses the same jiguang_pullup_sdk event name as trackJiguangPullup, but fixes
            // sdk_state and live_state to constant text and adds pull_state.
            props.put("sdk_state", "保活广播接收");//固定状态
            props.put("live_state", "被极光拉活");//固定状态
            props.put("broadcast_state", broadcastState);

            props.put("jg_is_first_open", SessionUtils.isFirstOpen());
            props.put("pull_state", pullState);
            SensorsDataAPI.sharedInstance().track("jiguang_pullup_sdk", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
