/*
 * Defers a subscription until connected. On the first CONNECTED status it calls manager.subscribe
 * with the stored event, refresh flag and callback, then leaves the manager's event bus so it
 * won't subscribe again.
 */
package com.lorredex.push;

public final class ConnectedSubscriber {

	final PushServiceManager manager;
	final String event;
	final boolean forceRefresh;
	final Callback callback;

	ConnectedSubscriber(PushServiceManager manager, String event, boolean forceRefresh, Callback callback) {
		this.manager = manager;
		this.event = event;
		this.forceRefresh = forceRefresh;
		this.callback = callback;
	}

	@org.greenrobot.eventbus.Subscribe
	public final void onEvent(ConnectionStatus status) {
		if (status == ConnectionStatus.CONNECTED) {
			this.manager.subscribe(this.event, this.forceRefresh, this.callback);
			this.manager.eventBus.unregister(this);
		}
	}

}
