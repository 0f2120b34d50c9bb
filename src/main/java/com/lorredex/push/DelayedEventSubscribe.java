package com.lorredex.push;

/** An event subscription asked for while disconnected: made once the connection is up. */
public final class DelayedEventSubscribe {

	final PushServiceManager manager;
	final String event;
	final String eventCode;
	final boolean persist;
	final Callback<String> callback;

	DelayedEventSubscribe(PushServiceManager manager, String event, String eventCode, boolean persist, Callback<String> callback) {
		this.manager = manager;
		this.event = event;
		this.eventCode = eventCode;
		this.persist = persist;
		this.callback = callback;
	}

	@org.greenrobot.eventbus.Subscribe
	public final void onEvent(ConnectionStatus status) {
		if (status == ConnectionStatus.CONNECTED) {
			this.manager.subscribeEvent(this.event, this.eventCode, this.persist, this.callback);
			this.manager.eventBus.unregister(this);
		}
	}

}
