/*
 * Wraps a subscribe callback. Success is forwarded as is. On failure, a non-retryable request is
 * handed to resubscribeManager with its event, channel and persist flag before the error is
 * forwarded. The wrapped callback must be non-null.
 */
package com.lorredex.push;

final class ResubscribeCallback implements Callback<Boolean> {

	final PushServiceManager manager;
	final Callback callback;
	final boolean retryable;
	final String event;
	final String channel;
	final boolean persist;

	ResubscribeCallback(PushServiceManager manager, Callback callback, boolean retryable, String event, String channel, boolean persist) {
		this.manager = manager;
		this.callback = callback;
		this.retryable = retryable;
		this.event = event;
		this.channel = channel;
		this.persist = persist;
	}

	@Override
	public final void onSuccess(Boolean success) {
		this.callback.onSuccess(success);
	}

	@Override
	public final void onFailure(Throwable t) {
		if (!this.retryable) this.manager.resubscribeManager(this.event, this.channel, this.persist);
		this.callback.onFailure(t);
	}

}
