package com.lorredex.push;

/** A publish asked for while disconnected: sent once the connection is up. */
public final class DelayedPublish {

	final PushServiceManager manager;
	final String payload;
	final String topic;
	final boolean retained;
	final boolean qos;
	final Callback<Boolean> callback;

	DelayedPublish(PushServiceManager manager, String payload, String topic, boolean retained, boolean qos, Callback<Boolean> callback) {
		this.manager = manager;
		this.payload = payload;
		this.topic = topic;
		this.retained = retained;
		this.qos = qos;
		this.callback = callback;
	}

	@org.greenrobot.eventbus.Subscribe
	public final void onEvent(ConnectionStatus status) {
		if (status == ConnectionStatus.CONNECTED) {
			this.manager.eventBus.unregister(this);
			this.manager.publishNow(this.topic, this.payload, this.retained, this.qos, this.callback);
		}
	}

}
