/*
 * Adapts an HTTP response callback to the package Callback. A message response goes to onSuccess
 * and an error to onFailure; both are dropped when no callback was given.
 */
package com.lorredex.push;

final class ForwardingCallback implements HttpCallbacks.ResponseCallback<ResponseData.MessageResponse> {

	final AdpPushClient client;
	final Callback callback;

	ForwardingCallback(AdpPushClient client, Callback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(ResponseData.MessageResponse response) {
		if (callback != null) callback.onSuccess(response);
	}

	@Override
	public final void onError(Throwable t) {
		if (callback != null) callback.onFailure(t);
	}
}
