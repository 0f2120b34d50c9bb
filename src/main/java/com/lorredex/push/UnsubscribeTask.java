/*
 * AsyncTask that unsubscribes the shared connection's client from an event in the background and
 * reloads the manager's listener. Then, on the main thread, it reports Boolean true or the caught
 * exception to the callback, which must be non-null.
 */
package com.lorredex.push;

import android.os.AsyncTask;

final class UnsubscribeTask extends AsyncTask<Void, Void, Boolean> {

	final PushServiceManager manager;
	final String event;
	final Callback callback;
	/**
	 * Set only when doInBackground fails, and read in onPostExecute.
	 */
	Exception error;

	UnsubscribeTask(PushServiceManager manager, String event, Callback callback) {
		this.manager = manager;
		this.event = event;
		this.callback = callback;
	}

	@Override
	protected final Boolean doInBackground(Void... voids) {
		try {
			PushServiceManager.connection.client.unsubscribe(this.event);
			this.manager.reloadListener();
			return true;
		} catch (Exception e) {
			PushLogger.e(PushServiceManager.TAG, "Unsubscribe Error ", e);
			this.error = e;
			return false;
		}
	}

	@Override
	protected final void onPostExecute(Boolean success) {
		if (success) this.callback.onSuccess(true);
		else this.callback.onFailure(this.error);
	}
}
