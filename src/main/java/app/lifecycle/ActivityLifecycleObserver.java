/*
 * Tracks whether the app is in the foreground across processes by counting started activities in
 * the shared MMKV store InterProcessKV, and passes lifecycle changes on to registered listeners.
 * register resets the counter in the main process and installs the Application callbacks. Each
 * start increments the count and each stop decrements it. A stop that brings the count to zero
 * sets the leave flag and fires onBackground; the next start that sees the flag clears it and
 * fires onForeground. Created and destroyed callbacks go straight to every listener.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quavafen.base.utils.AppUtils;
import com.quavafen.base.utils.LogUtils;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleObserver {
    private static final String activityCountKey = "KEY_OF_MY_ACTIVITY_COUNT";
    private static final String leaveAppKey = "KEY_OF_IS_LEAVE_APP";
    /**
     * Copy-on-write, so listeners can be added or removed while a notify loop is running without
     * disturbing that loop.
     */
    private static CopyOnWriteArrayList<ActivityStateListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(Application application) {
        final MMKV store = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE);
        //刚打开APP先置位为0
        if (application.getPackageName().equals(AppUtils.getProcessName(application))) {
            store.encode(activityCountKey, 0);
            store.encode(leaveAppKey, false);
        }

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                notifyCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.log("ActivityLifecycleObserver", "onActivityStarted:" + activity.getClass().getCanonicalName());
                // Read-modify-write on the shared store: started and stopped callbacks from every
                // process change the same count.
                int appActiveCount = store.decodeInt(activityCountKey, 0);
                store.encode(activityCountKey, ++appActiveCount);
                if (store.decodeBool(leaveAppKey, false)) {
                    LogUtils.log("ActivityLifecycleObserver", "返回前台");
                    store.encode(leaveAppKey, false);
                    notifyForeground(activity);
                }
            }


            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.log("ActivityLifecycleObserver", "onActivityResumed:" + activity.getClass().getCanonicalName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.log("ActivityLifecycleObserver", "onActivityPaused:" + activity.getClass().getCanonicalName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.log("ActivityLifecycleObserver", "onActivityStopped:" + activity.getClass().getCanonicalName());
                int appActiveCount = store.decodeInt(activityCountKey, 0);
                appActiveCount--;
                store.encode(activityCountKey, appActiveCount);
                // Example: A starts (1), B starts (2), A stops (1), B stops (0, flag true,
                // onBackground). When A starts again the count becomes 1; the start sees the flag,
                // clears it and fires onForeground.
                store.encode(leaveAppKey, appActiveCount == 0);

                if (appActiveCount == 0) {
                    LogUtils.log("ActivityLifecycleObserver", "退到后台");
                    notifyBackground(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                notifyDestroyed(activity);
            }
        });
    }

    private static void notifyBackground(Activity activity) {
        for (ActivityStateListener listener : listeners) {
            if (listener != null) {
                listener.onBackground(activity);
            }
        }
    }

    private static void notifyForeground(Activity activity) {
        for (ActivityStateListener listener : listeners) {
            if (listener != null) {
                listener.onForeground(activity);
            }
        }
    }

    private static void notifyCreated(Activity activity) {
        for (ActivityStateListener listener : listeners) {
            if (listener != null) {
                listener.onCreated(activity);
            }
        }
    }

    private static void notifyDestroyed(Activity activity) {
        for (ActivityStateListener listener : listeners) {
            if (listener != null) {
                listener.onDestroyed(activity);
            }
        }
    }

    /**
     * Duplicates and null are accepted; null entries are skipped when notifying.
     */
    public static void addListener(ActivityStateListener listener) {
        listeners.add(listener);
    }


    public static void removeListener(ActivityStateListener listener) {
        ActivityStateListener removeObj = null;
        for (ActivityStateListener l : listeners) {
            // Matches by identity and removes one occurrence, so a listener added twice needs two
            // calls to remove.
            if (listener == l) {
                removeObj = l;
                break;
            }
        }
        if (removeObj != null) {
            listeners.remove(removeObj);
        }
    }

    public interface ActivityStateListener {
        void onBackground(Activity activity);

        void onForeground(Activity activity);

        void onCreated(Activity activity);

        void onDestroyed(Activity activity);
    }
}
