/*
 * Holds an event name, data and two flags until the connection comes up. On CONNECTED it passes
 * them to client.emit with the installation ID read at that moment, then unregisters so it fires
 * only once. Any other status is ignored and it keeps waiting.
 */
package com.lorredex.push;

import org.json.JSONObject;

public final class ConnectedEventSender {

	final AdpPushClient client;
	final String event;
	final JSONObject data;
	final boolean persist;
	final boolean notify;

	ConnectedEventSender(AdpPushClient client, String event, JSONObject data, boolean persist, boolean notify) {
		this.client = client;
		this.event = event;
		this.data = data;
		this.persist = persist;
		this.notify = notify;
	}

	@org.greenrobot.eventbus.Subscribe
	public final void onEvent(ConnectionStatus status) {
		if (status == ConnectionStatus.CONNECTED) {
			this.client.emit(EventType.event, this.event, this.client.getInstallationId(), this.data, this.persist, this.notify);
			this.client.eventBus.unregister(this);
		}
	}

}
