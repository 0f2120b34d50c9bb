package ir.quavilin.rtmq.connector.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import ir.quavilin.rtmq.connector.RtmqService;

/**
 * Registered by the running RtmqService: a connectivity change is passed to the service as a
 * device state change, so it reconnects when the network comes back. The sticky broadcast
 * delivered at registration is ignored.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public static NetworkReceiver register(Context context) {
        NetworkReceiver receiver = new NetworkReceiver();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return receiver;
    }

    public static void unregister(Context context, NetworkReceiver receiver) {
        if (receiver == null) return;
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast() || intent == null) return;
        Intent change = new Intent(context, RtmqService.class);
        change.setAction("ir.quavilin.rtmq.connector.action.DEVICE_STATE_CHANGED");
        change.putExtra("CAUSE", "NETWORK_CHANGED");
        change.addFlags(Intent.FLAG_FROM_BACKGROUND);
        WakefulBroadcastReceiver.startWakefulService(context, change);
    }
}
