/*
 * Finishes an installation save started by a SaveInstallationTask. On success it records the
 * registered state, stores the server's installation id, posts REGISTERED, fires the owner's
 * one-shot register callback, may fetch deferred data, resets per-session flags and starts or
 * restarts the push service. On error it clears the registration flags, fires the callback with
 * the error, posts disconnection and failure events and schedules a backoff retry.
 */
package com.lorredex.push;

import android.util.Log;

import org.json.JSONArray;

final class DeviceSaveCallback implements ResponseData.MessageResponse.ResultListener {

    final SaveInstallationTask pending;

    DeviceSaveCallback(SaveInstallationTask pending) {
        this.pending = pending;
    }

    @Override
    public void onSuccess() {
        pending.client.registering = false;
        pending.client.registeredOnce = true;
        // failed_tries is static, shared by all clients, and reset on each successful save.
        AdpPushClient.failed_tries = 0;

        PushLogger.i("AdpPushLibrary", "Device saved: " + pending.device.getId());
        // The server's id for this installation, kept as getInstallationId reads it: encrypted, as
        // the first element of a JSON array.
        pending.client.getSharedPreferences().edit().putString("installationId", SecureStorage.encrypt(
                pending.client.getApplicationContext(), new JSONArray().put(pending.device.getId()).toString())).apply();
        // Posted after the id is stored; RegisterOnReadyListener waits for this event before it
        // registers topics.
        pending.client.eventBus.post(AppState.REGISTERED);

        if (pending.owner.registerCallback != null) {
            pending.owner.registerCallback.onSuccess(pending.owner.userId);
            // Cleared after use so the callback fires at most once per registration.
            pending.owner.registerCallback = null;
        }
        if( pending.client.isNewInstall &&
                (
                        pending.client.onDeeplinkResponseListener !=null || pending.client.deferredDataListener !=null
                )) {
            // Deferred data is requested only for a new install that has at least one listener to
            // receive it.
            pending.client.getDeferredDeepLink();
        }

        pending.client.isLoggedIn = false;
        pending.client.isNewInstall = false;
        pending.client.userHash = "";
        pending.client.getSharedPreferences().edit().putBoolean("chabokInstallation", true).apply();

        pending.client.isLaunched = false;

        if (pending.restart) {
            // A restart also marks the subscriptions dirty before the service is asked to restart.
            AdpPushClient.get().makeSubsDirty();
            PushService.performAction(pending.client.getApplicationContext(), "RESTART");
        } else {
            PushService.performAction(pending.client.getApplicationContext(), "START");
        }
    }

    @Override
    public void onError(Throwable error) {
        pending.client.registering = false;
        pending.client.registeredOnce = false;

        if(pending.owner.registerCallback != null) {
            pending.owner.registerCallback.onFailure(error);
            pending.owner.registerCallback = null;
        }

        String errorMsg = "Cannot save device, Reason: " + error.getMessage();
        Log.e(AdpPushClient.TAG, errorMsg, error);

        pending.client.eventBus.post(ConnectionStatus.DISCONNECTED);
        pending.client.eventBus.post(ChabokEvent2.FailInstallationReq);

        pending.client.retryRegistrationBackoff();
    }

}
