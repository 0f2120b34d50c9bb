/*
 * Turns the system's power connected and disconnected broadcasts into a DEVICE_STATE_CHANGED start
 * request for RtmqService. onReceive filters the action, sendPowerStateChange builds an explicit
 * service intent, and putPowerCauseExtra records which event happened in the CAUSE extra.
 */
package ir.quavilin.rtmq.connector.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import ir.quavilin.rtmq.connector.RtmqService;

/**
 * Power input change receiver notifies the service of a device state change when the power
 * source is connected or disconnected. The initial sticky broadcast is ignored.
 */
public class PowerInputChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A replayed sticky broadcast reports a past state rather than a new change, so it is
        // dropped, as is a null intent.
        if (!isInitialStickyBroadcast() && intent != null) {
            String action = intent.getAction();
            if (Intent.ACTION_POWER_CONNECTED.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                sendPowerStateChange(context, intent);
            }
        }
    }

    private void sendPowerStateChange(Context context, Intent intentFromInput) {
        String action = intentFromInput.getAction();
        Intent deviceChangeIntent = new Intent(context, RtmqService.class);
        deviceChangeIntent.setAction("ir.quavilin.rtmq.connector.action.DEVICE_STATE_CHANGED");
        putPowerCauseExtra(action, deviceChangeIntent);
        deviceChangeIntent.addFlags(Intent.FLAG_FROM_BACKGROUND);
        // Acquires a partial wake lock and stores its id in the intent, so the device stays awake
        // until the service completes this wakeful intent.
        WakefulBroadcastReceiver.startWakefulService(context, deviceChangeIntent);
    }

    private void putPowerCauseExtra(String action, Intent powerChangeIntent) {
        if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            powerChangeIntent.putExtra("CAUSE", "POWER_CONNECTED");
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            powerChangeIntent.putExtra("CAUSE", "POWER_DISCONNECTED");
        }
    }
}
