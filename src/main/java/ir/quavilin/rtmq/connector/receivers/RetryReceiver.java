/*
 * Relays each broadcast it receives to RtmqService as a RETRY start request, started wakefully so
 * the device stays awake while the request is delivered.
 */
package ir.quavilin.rtmq.connector.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import ir.quavilin.rtmq.connector.RtmqService;

/**
 * Forwards retry broadcasts to the service as a retry action.
 */
public class RetryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is not checked, so every non-sticky, non-null intent triggers a retry.
        if (!isInitialStickyBroadcast() && intent != null) {
            Intent retryIntent = new Intent(context, RtmqService.class);
            retryIntent.setAction("ir.quavilin.rtmq.connector.action.RETRY");
            retryIntent.addFlags(Intent.FLAG_FROM_BACKGROUND);
            WakefulBroadcastReceiver.startWakefulService(context, retryIntent);
        }
    }
}
