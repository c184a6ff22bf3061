// Stand-in for the ad SDK's AppWidgetUtils: asks the launcher to pin this app's first widget.
package com.obraren.sceneadsdk.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

public class AppWidgetUtils {

    public static void addAppWidgetShortCuts(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (!manager.isRequestPinAppWidgetSupported()) {
            return;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (context.getPackageName().equals(info.provider.getPackageName())) {
                manager.requestPinAppWidget(info.provider, null, null);
                return;
            }
        }
    }
}
