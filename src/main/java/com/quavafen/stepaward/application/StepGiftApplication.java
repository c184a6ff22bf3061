package com.quavafen.stepaward.application;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.test.DebugConfig;
import com.quavafen.stepaward.business.test.EnvironmentConfig;
import com.tencent.mmkv.MMKV;

import app.analytics2.SensorsAnalytics;
import app.analytics2.SessionClock;
import app.init.AppInit;
import app.launch.SdkAppDelegate;
import app.lifecycle.ActivityLifecycleObserver;

/**
 * The app. Start-up order: the key-value store (PrefsStore reads it as it loads), the util
 * library, the debug environment, the router, the embedded SDKs, the activity observer, then
 * analytics, whose data collection waits for the user's privacy consent.
 */
public class StepGiftApplication extends Application {
    private static StepGiftApplication instance;

    public static StepGiftApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SessionClock.setSessionStartMillis(System.currentTimeMillis());
        MMKV.initialize(this);
        Utils.init(this);
        EnvironmentConfig.applyEnvironment(this);
        ARouter.init(this);
        new SdkAppDelegate().init(this);
        ActivityLifecycleObserver.register(this);
        AppInit.init(this);
        SensorsAnalytics.initialize(this, DebugConfig.isDebug());
    }
}
