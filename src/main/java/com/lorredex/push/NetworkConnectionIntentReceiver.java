package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Listens for connectivity changes while the push service runs (registered on creation,
 * unregistered when the service cleans up) and passes them to a NetworkChangeListener.
 */
final class NetworkConnectionIntentReceiver extends BroadcastReceiver {

    private final Context context;
    private final NetworkChangeListener listener;

    @SuppressWarnings("deprecation")
    NetworkConnectionIntentReceiver(Context context, NetworkChangeListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onChange(context, intent);
    }

    void unregister() {
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException notRegistered) {
            // already unregistered
        }
    }
}
