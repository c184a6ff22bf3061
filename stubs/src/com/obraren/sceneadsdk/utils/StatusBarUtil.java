// Stand-in for the ad SDK's StatusBarUtil: lets a screen draw under a see-through status bar.
package com.obraren.sceneadsdk.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setTranslate(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
