package com.lorredex.push;

import android.os.AsyncTask;

/** Subscribes one event topic (QoS 1) while connected; the outcome goes to the callback. */
final class SubscribeEventTask extends AsyncTask<Void, Void, Boolean> {

	final PushServiceManager manager;
	final String topic;
	final boolean persist;
	final Callback<String> callback;
	private Exception error;

	SubscribeEventTask(PushServiceManager manager, String topic, boolean persist, Callback<String> callback) {
		this.manager = manager;
		this.topic = topic;
		this.persist = persist;
		this.callback = callback;
	}

	@Override
	protected final Boolean doInBackground(Void... voids) {
		try {
			PushLogger.d(PushServiceManager.TAG, "Subscribing on event " + this.topic);
			PushServiceManager.connection.client.subscribe(this.topic, 1).waitForCompletion();
			return true;
		} catch (Exception e) {
			PushLogger.e(PushServiceManager.TAG, "Event subscription Error ", e);
			this.error = e;
			return false;
		}
	}

	@Override
	protected final void onPostExecute(Boolean success) {
		if (success && this.callback != null) this.callback.onSuccess(this.topic);
		else if (!success && this.callback != null) this.callback.onFailure(this.error);
	}
}
