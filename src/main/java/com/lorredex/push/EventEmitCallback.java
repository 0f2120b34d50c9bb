/*
 * Chains a track call after an emit. When the emit succeeds, its response string is ignored and
 * client.track runs with the stored channel, data and callback. On failure the error goes to the
 * callback, if one is set, and track is never called.
 */
package com.lorredex.push;

import org.json.JSONObject;

final class EventEmitCallback implements Callback<String> {

	final AdpPushClient client;
	final String channel;
	final JSONObject data;
	final Callback callback;

	EventEmitCallback(AdpPushClient client, String channel, JSONObject data, Callback callback) {
		this.client = client;
		this.channel = channel;
		this.data = data;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(String response) {
		this.client.track(this.channel, this.data, this.callback);
	}

	@Override
	public final void onFailure(Throwable t) {
		if (this.callback != null) this.callback.onFailure(t);
	}
}
