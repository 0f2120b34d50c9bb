package com.lorredex.push;

import android.os.AsyncTask;

import java.util.Map;

/**
 * Saves this device's installation on the push server (registration): the record's values and
 * the launch/referrer info go out in one request, off the main thread. DeviceSaveCallback takes
 * the outcome: on success the client counts as registered and the service starts (or restarts);
 * on failure it retries with backoff.
 */
final class SaveInstallationTask extends AsyncTask<Void, Void, Void> {

    final AdpPushClient client;
    final ResponseData.MessageRecord device;
    final Map<String, Object> info;
    final AdpPushClient owner;
    final boolean isInBackground;
    /** Whether the service restarts after saving (a soft reset of the registration). */
    final boolean restart;

    SaveInstallationTask(AdpPushClient client, ResponseData.MessageRecord device, Map<String, Object> info,
                         AdpPushClient owner, boolean isInBackground) {
        this.client = client;
        this.device = device;
        this.info = info;
        this.owner = owner;
        this.isInBackground = isInBackground;
        this.restart = client.restartServiceState;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        client.registering = true;
        device.putAll(info);
        device.putAll(device.getRequireParams());
        device.save(new DeviceSaveCallback(this));
        return null;
    }
}
