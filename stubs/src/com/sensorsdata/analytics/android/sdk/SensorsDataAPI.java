// Stand-in for the Sensors Analytics SDK's SensorsDataAPI: keeps the tracked events in memory
// instead of sending them, so the app's analytics code runs and can be checked.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * sharedInstance(Context, SAConfigOptions) creates the application's instance; before that
 * sharedInstance() answers an empty instance that drops every event. Each kept event is a JSONObject
 * {"event", "distinct_id", "time", "properties"}, its properties being the super properties
 * overlaid by the event's own.
 */
public class SensorsDataAPI {

    /**
     * 全埋点类型
     */
    public enum AutoTrackEventType {
        APP_START, APP_END, APP_VIEW_SCREEN
    }

    private static SensorsDataAPI instance;
    private static final SensorsDataAPI emptyInstance = new SensorsDataAPI(null, false);

    /**
     * null for the empty instance
     */
    private final Context context;
    private boolean dataCollectEnabled;
    private String distinctId = UUID.randomUUID().toString();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profileProperties = new JSONObject();
    private final List<JSONObject> trackedEvents = new ArrayList<>();
    private final List<SAEventListener> eventListeners = new ArrayList<>();
    private SensorsDataTrackEventCallBack trackEventCallBack;

    private SensorsDataAPI(Context context, boolean dataCollectEnabled) {
        this.context = context;
        this.dataCollectEnabled = dataCollectEnabled;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context, SAConfigOptions options) {
        // One instance per application: a new start of the app (each Robolectric test) gets its own.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SensorsDataAPI(context.getApplicationContext(), !options.dataCollectDisabled);
        }
        return instance;
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        return instance != null ? instance : emptyInstance;
    }

    public synchronized void enableDataCollect() {
        if (context != null) {
            dataCollectEnabled = true;
        }
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (!dataCollectEnabled) {
            return;
        }
        try {
            JSONObject merged = new JSONObject();
            copy(superProperties, merged);
            if (properties != null) {
                copy(properties, merged);
            }
            if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, merged)) {
                return;
            }
            JSONObject record = new JSONObject()
                    .put("event", eventName)
                    .put("distinct_id", distinctId)
                    .put("time", System.currentTimeMillis())
                    .put("properties", merged);
            trackedEvents.add(record);
            for (SAEventListener listener : new ArrayList<>(eventListeners)) {
                listener.trackEvent(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        try {
            copy(properties, superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 只设置尚未设置过的用户属性
     */
    public synchronized void profileSetOnce(JSONObject properties) {
        // Kept only in the local profileProperties here; the SDK sends these properties to its
        // server as a profile record instead.
        try {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!profileProperties.has(key)) {
                    profileProperties.put(key, properties.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
        for (SAEventListener listener : new ArrayList<>(eventListeners)) {
            listener.identify();
        }
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public synchronized void addEventListener(SAEventListener listener) {
        eventListeners.add(listener);
    }

    /**
     * 已记录的事件（副本）
     */
    public synchronized List<JSONObject> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    /**
     * 已设置的用户属性
     */
    public synchronized JSONObject getProfileProperties() {
        return profileProperties;
    }

    /**
     * Tracks the event once per install.
     */
    public void trackInstallation(String eventName) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("sensorsdata_stand_in", Context.MODE_PRIVATE);
        if (prefs.getBoolean("installation_tracked", false)) {
            return;
        }
        track(eventName, new JSONObject());
        prefs.edit().putBoolean("installation_tracked", true).apply();
    }

    /**
     * $AppStart when the first activity starts, $AppEnd when the last one stops, $AppViewScreen
     * on each activity resume; each only when its type is in the list.
     */
    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        if (context == null) {
            return;
        }
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int startedCount;

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0 && eventTypeList.contains(AutoTrackEventType.APP_START)) {
                    track("$AppStart", new JSONObject());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (eventTypeList.contains(AutoTrackEventType.APP_VIEW_SCREEN)) {
                    try {
                        track("$AppViewScreen", new JSONObject().put("$screen_name", activity.getClass().getName()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // $AppEnd is sent as soon as the count drops to zero; the SDK instead waits out
                // its session interval, 30 seconds by default, and sends nothing if an activity
                // starts again meanwhile.
                if (--startedCount == 0 && eventTypeList.contains(AutoTrackEventType.APP_END)) {
                    track("$AppEnd", new JSONObject());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 事件只保存在内存中，无需上报
     */
    public void flush() {
    }

    /**
     * Ignored here; in the SDK this switches its debug log output on or off.
     */
    public void enableLog(boolean enable) {
    }

    public void enableReactNativeAutoTrack() {
    }

    public void enableHeatMap() {
    }

    public void trackFragmentAppViewScreen() {
    }

    /**
     * Does nothing here, so a page in that WebView gets no bridge for sending events through the
     * app, as the SDK would set up.
     */
    public void showUpX5WebView(WebView webView, boolean enableVerify) {
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }
}
