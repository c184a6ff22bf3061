// Stand-in for the ad SDK's ScreenUtils2: the system status bar height.
package com.obraren.sceneadsdk.adcore.utils.graphics;

import android.content.res.Resources;

public class ScreenUtils2 {

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
