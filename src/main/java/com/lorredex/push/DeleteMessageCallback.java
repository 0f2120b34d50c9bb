/*
 * Logs the result of a message delete. It calls android.util.Log directly, so these lines skip
 * PushLogger's level filter and its log file.
 */
package com.lorredex.push;

import android.util.Log;

final class DeleteMessageCallback implements Callback<ResponseData.MessageRecord> {

	final AdpPushClient client;

	DeleteMessageCallback(AdpPushClient client) {
		this.client = client;
	}

	@Override
	public final void onSuccess(ResponseData.MessageRecord record) {
		Log.w(AdpPushClient.TAG, "Deleted " + record.getId() + ": " + record.toString());
	}

	@Override
	public final void onFailure(Throwable t) {
		Log.e(AdpPushClient.TAG, "Delete Error " + t);
	}
}
