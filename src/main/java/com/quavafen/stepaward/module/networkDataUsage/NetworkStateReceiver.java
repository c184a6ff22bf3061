/*
 * Forwards connectivity-change broadcasts to a listener. At most one receiver is registered per
 * process, on the application context. Only the first register call's listener is kept, later
 * calls do nothing, and this class offers no way to unregister.
 */
package com.quavafen.stepaward.module.networkDataUsage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 网络连接变化的广播，只登记一次。
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface Listener {
        void onNetworkChanged();
    }

    private static NetworkStateReceiver registered;
    private final Listener listener;

    private NetworkStateReceiver(Listener listener) {
        this.listener = listener;
    }

    public static void register(Context context, Listener listener) {
        if (registered == null) {
            registered = new NetworkStateReceiver(listener);
            // Registering on the application context ties the receiver to the process rather than
            // to the calling activity.
            context.getApplicationContext().registerReceiver(registered, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onNetworkChanged();
    }
}
