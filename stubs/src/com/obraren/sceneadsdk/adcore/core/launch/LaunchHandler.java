// Stand-in for the ad SDK's LaunchHandler: opens a launch protocol through SceneAdSdk.launch.
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class LaunchHandler {

    public static void launch(Context context, String json) {
        SceneAdSdk.launch(context, json);
    }
}
