/*
 * One-shot EventBus subscriber: on the first CONNECTED status it emits the stored event as a track
 * event with the installation ID and data, then unregisters itself.
 */
package com.lorredex.push;

import org.json.JSONObject;

public final class TrackEventEmitter {

	final AdpPushClient client;
	final String event;
	final JSONObject data;

	TrackEventEmitter(AdpPushClient client, String event, JSONObject data) {
		this.client = client;
		this.event = event;
		this.data = data;
	}

	@org.greenrobot.eventbus.Subscribe
	public final void onEvent(ConnectionStatus status) {
		if (status == ConnectionStatus.CONNECTED) {
			this.client.emit(EventType.track, this.event, this.client.getInstallationId(), this.data, true, false);
			this.client.eventBus.unregister(this);
		}
	}

}
