/*
 * AsyncTask that subscribes the shared connection's client to an event on a background thread and
 * then reloads the manager's listener. It reports the outcome to the callback on the main thread.
 */
package com.lorredex.push;

import android.os.AsyncTask;
import android.util.Log;

final class SubscribeTask extends AsyncTask<Void, Void, Boolean> {

	final PushServiceManager manager;
	final String event;
	final Callback callback;
	Exception error;

	SubscribeTask(PushServiceManager manager, String event, Callback callback) {
		this.manager = manager;
		this.event = event;
		this.callback = callback;
	}

	@Override
	protected final Boolean doInBackground(Void... voids) {
		try {
			Log.d(PushServiceManager.TAG, "Subscribing on event " + this.event);
			PushServiceManager.connection.client.subscribe(this.event, 1);
			this.manager.reloadListener();
			return true;
		} catch (Exception e) {
			PushLogger.e(PushServiceManager.TAG, "unSubscription Error ", e);
			this.error = e;
			return false;
		}
	}

	@Override
	protected final void onPostExecute(Boolean success) {
		// Success is reported as the string "true", while UnsubscribeTask passes Boolean true. The
		// callback must be non-null.
		if (success) this.callback.onSuccess("true");
		else this.callback.onFailure(this.error);
	}
}
