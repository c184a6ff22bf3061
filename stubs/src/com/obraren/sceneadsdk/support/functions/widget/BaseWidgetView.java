// Stand-in for the ad SDK's BaseWidgetView: a widget's views from its layout and bindViews, pushed
// to this app's widget providers when the data changes.
package com.obraren.sceneadsdk.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public abstract class BaseWidgetView implements IWidgetViewGenerator {

    protected abstract int getLayoutRes();

    protected abstract void bindViews(RemoteViews remoteViews);

    /**
     * Takes the new data and refreshes the widget.
     */
    public abstract void updateWidget(Object data);

    @Override
    public RemoteViews getRemoteViews(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutRes());
        bindViews(remoteViews);
        return remoteViews;
    }

    /**
     * Re-renders into every widget of this app's providers; with none placed, nothing happens.
     */
    protected void notifyWidgetDataChange(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (context.getPackageName().equals(info.provider.getPackageName())) {
                manager.updateAppWidget(info.provider, getRemoteViews(context));
            }
        }
    }

    /**
     * A click on the widget opens the app's launcher page.
     */
    protected PendingIntent generateDefaultClickPendingIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
