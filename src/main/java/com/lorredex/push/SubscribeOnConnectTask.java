package com.lorredex.push;

import android.os.AsyncTask;

/**
 * Run once a connection is up (PushServiceManager.subscribeOnConnect): subscribes the stored topic
 * set, when it is dirty, and clears the dirty flag once the broker has acknowledged it.
 */
final class SubscribeOnConnectTask extends AsyncTask<Void, Void, Boolean> {

	final PushServiceManager manager;

	SubscribeOnConnectTask(PushServiceManager manager) {
		this.manager = manager;
	}

	@Override
	protected final Boolean doInBackground(Void... voids) {
		try {
			Object[] subscriptions = this.manager.getSubscriptionTopics();
			if (subscriptions.length == 0) {
				PushLogger.d(PushServiceManager.TAG, "Subscriptions not dirty, nothing to subscribe");
				return true;
			}
			PushServiceManager.connection.client.subscribe((String[]) subscriptions[0], (int[]) subscriptions[1]).waitForCompletion();
			this.manager.clearSubscriptionDirty();
			return true;
		} catch (Exception e) {
			PushLogger.e(PushServiceManager.TAG, "Subscription Error ", e);
			return false;
		}
	}
}
