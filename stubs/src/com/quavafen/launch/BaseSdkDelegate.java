// Stand-in for com.quavafen.launch.BaseSdkDelegate: the app's SDK set-up in a fixed order, with
// hooks the app's delegate overrides.
package com.quavafen.launch;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public abstract class BaseSdkDelegate {

    /**
     * Runs initThirdParty, the ad SDK's init with getSceneAdParams, initPush and then
     * onInitFinished. This part of the program runs in one process, the main one.
     */
    public void init(Application application) {
        initThirdParty(application);
        SceneAdSdk.init(application, getSceneAdParams(application));
        initPush(application);
        onInitFinished(application, true);
    }

    /**
     * 初始化第三方SDK
     */
    public void initThirdParty(Application application) {
    }

    public abstract SceneAdParams getSceneAdParams(Application application);

    /**
     * 初始化推送
     */
    public void initPush(Application application) {
        JPushInterface.init(application);
    }

    public void onInitFinished(Application application, boolean isMainProcess) {
    }
}
