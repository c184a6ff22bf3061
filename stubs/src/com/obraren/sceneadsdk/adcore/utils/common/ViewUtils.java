// Stand-in for the ad SDK's ViewUtils: shows or hides a view.
package com.obraren.sceneadsdk.adcore.utils.common;

import android.view.View;

public class ViewUtils {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
