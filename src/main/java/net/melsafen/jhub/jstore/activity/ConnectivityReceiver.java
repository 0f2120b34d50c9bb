/*
 * Turns Android connectivity broadcasts into RetryListener.retry calls. register records the time
 * and subscribes a private BroadcastReceiver to CONNECTIVITY_ACTION, and a broadcast that finds a
 * connected active network then calls retry. Callers pair register with unregister, as
 * BuyBankWebActivity does in onResume and onPause.
 */
package net.melsafen.jhub.jstore.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import net.melsafen.jhub.CharkhoneSdkApp;

public class ConnectivityReceiver {

    /**
     * Set by register, so that broadcasts arriving within 1500 ms of it can be ignored.
     */
    private long registeredAt;
    private RetryListener listener;

    public ConnectivityReceiver(RetryListener listener) {
        this.listener = listener;
    }

    // will not detect changes if not registered in manifest as holding permission ACCESS_NETWORK_STATE
    BroadcastReceiver receiver = new BroadcastReceiver() {

        // CONNECTIVITY_ACTION is sticky, so registering delivers the current state at once, and
        // the 1500 ms window skips that delivery. Registered at 10000 ms, a broadcast at 10800 is
        // ignored (800) while one at 12000 calls retry (2000).
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (CharkhoneSdkApp.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    try {
                        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo netInfo = cm.getActiveNetworkInfo();

                        if (netInfo != null && netInfo.isConnected() && Math.abs(System.currentTimeMillis() - registeredAt) > 1500 && listener != null)
                            listener.retry();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(CharkhoneSdkApp.logTag,
                            "WifiAwareActivityDecorator#android.permission.ACCESS_NETWORK_STATE not granted in manifest. Retry on reconnect will not be available.");
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    };

    public void register(Activity activity) {
        try {
            registeredAt = System.currentTimeMillis();
            activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void unregister(Activity activity) {
        try {
            // unregisterReceiver throws if the receiver is not registered; the catch turns an
            // unpaired call into a printed stack trace.
            activity.unregisterReceiver(receiver);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
