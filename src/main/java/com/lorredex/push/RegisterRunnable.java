/*
 * Runs a registration attempt only when the client has not registered once and is in the
 * foreground, passing the force flag to updateRegistration; in the other cases it logs a warning
 * and clears the registering flag.
 */
package com.lorredex.push;

final class RegisterRunnable implements Runnable {

    final AdpPushClient client;
    final boolean force;

    RegisterRunnable(AdpPushClient client, final boolean force) {
        this.client = client;
        this.force = force;
    }

    public void run() {
        if (client.registeredOnce) {
            PushLogger.w(AdpPushClient.TAG, "Already Registered Once!");
            client.registering = false;
            return;
        }

        if (!client.foreground.isForeground()) {
            PushLogger.w(AdpPushClient.TAG, "Don't register in non-foreground mode!");
            client.registering = false;
            return;
        }

        PushLogger.i(AdpPushClient.TAG, "Registering to Chabok, foreground:" + client.isForeground());
        client.updateRegistration(force);
    }
}
