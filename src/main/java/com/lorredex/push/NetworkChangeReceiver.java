package com.lorredex.push;

import android.content.Context;
import android.content.Intent;

final class NetworkChangeReceiver implements NetworkChangeListener {

	final PushServiceManager manager;

	NetworkChangeReceiver(PushServiceManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onChange(Context context, final Intent intent) {
		synchronized(PushServiceManager.class){
			if (PushServiceManager.access$4500(manager)) {
				PushLogger.i(PushServiceManager.TAG, "Network available");
				PushServiceManager.access$4600(manager);
			} else {
				PushLogger.i(PushServiceManager.TAG, "Network un-available");
				manager.cancelReconnect();
			}
		}
	}
}
