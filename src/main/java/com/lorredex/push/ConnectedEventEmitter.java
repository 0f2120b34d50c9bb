/*
 * One-shot EventBus subscriber: on the first CONNECTED status it emits a "clientEvent" with the
 * installation ID and stored data, then unregisters itself. Any other status leaves it registered.
 */
package com.lorredex.push;

import org.json.JSONObject;

public final class ConnectedEventEmitter {

	final AdpPushClient client;
	final JSONObject data;

	ConnectedEventEmitter(AdpPushClient client, JSONObject data) {
		this.client = client;
		this.data = data;
	}

	@org.greenrobot.eventbus.Subscribe
	public final void onEvent(ConnectionStatus status) {
		if (status == ConnectionStatus.CONNECTED) {
			this.client.emit(EventType.event, "clientEvent", this.client.getInstallationId(), this.data, true, false);
			this.client.eventBus.unregister(this);
		}
	}

}
