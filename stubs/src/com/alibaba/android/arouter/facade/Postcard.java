// Stand-in for ARouter's Postcard: one navigation request (path, source URI, extras).
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Uri uri;
    private final Bundle extras = new Bundle();

    public Postcard(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    /** The URI the postcard was built from, or null when it was built from a path. */
    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard with(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /**
     * Starts the activity route from the application context, or returns the fragment or
     * provider; null when the route is lost or interrupted.
     */
    public Object navigation() {
        return navigation(null, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, -1, callback);
    }

    /** Starts the activity route for a result. */
    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode, null);
    }
}
