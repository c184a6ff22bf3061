// Stand-in for the ad SDK's IWidgetViewGenerator: makes the views of a home-screen widget.
package com.obraren.sceneadsdk.support.functions.widget;

import android.content.Context;
import android.widget.RemoteViews;

public interface IWidgetViewGenerator {

    RemoteViews getRemoteViews(Context context);
}
