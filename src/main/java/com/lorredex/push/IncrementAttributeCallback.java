/*
 * Logs the outcome of an attribute increment, including the attribute map, through PushLogger. It
 * then forwards the same response or error to the wrapped callback when one was given.
 */
package com.lorredex.push;

import java.util.HashMap;

final class IncrementAttributeCallback implements Callback {

	final AdpPushClient client;
	final HashMap attributes;
	final Callback callback;

	IncrementAttributeCallback(AdpPushClient client, HashMap attributes, Callback callback) {
		this.client = client;
		this.attributes = attributes;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(Object response) {
		PushLogger.d(AdpPushClient.TAG, "Successfully increment attribute " + this.attributes.toString());
		if (this.callback != null) this.callback.onSuccess(response);
	}

	@Override
	public final void onFailure(Throwable t) {
		// Failures are logged at error level with the throwable before forwarding, so they are
		// recorded even when no callback is set.
		PushLogger.e(AdpPushClient.TAG, "Fail to increment attribute " + this.attributes.toString(), t);
		if (this.callback != null) this.callback.onFailure(t);
	}
}
