/*
 * Turns a Firebase instance-ID task into a TokenInfo posted on the default EventBus, so
 * subscribers learn every outcome through one event type. A successful token is also written to
 * the debug log.
 */
package com.lorredex.push;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import org.greenrobot.eventbus.EventBus;

final class DeviceTokenListener implements OnCompleteListener<InstanceIdResult> {

	final AdpPushClient client;

	DeviceTokenListener(AdpPushClient client) {
		this.client = client;
	}

	@Override
	public final void onComplete(Task<InstanceIdResult> task) {
		if (!task.isSuccessful()) {
			// On failure it posts the "---" placeholder with the exception message (empty when
			// there is none) and code 201. A null result uses code 200 with a fixed message.
			String error = task.getException() != null ? task.getException().getMessage() : "";
			EventBus.getDefault().post(new TokenInfo("---", error , 201));
			PushLogger.e(AdpPushClient.TAG, "ERROR DeviceToken ", task.getException());
			return;
		}

		if (task.getResult() == null) {
			EventBus.getDefault().post(new TokenInfo("---", "Token is null for unknown reason.", 200));
			return;
		}

		// Get device token.
		String token = task.getResult().getToken();
		EventBus.getDefault().post(new TokenInfo(token));
		PushLogger.d(AdpPushClient.TAG, "GET DeviceToken " + token);
	}
}
