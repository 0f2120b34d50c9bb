/*
 * Reacts to connectivity changes: when the network is up it reconnects if the screen is on, and
 * otherwise it cancels pending reconnects.
 */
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
		// Locking on PushServiceManager.class handles changes one at a time. The check uses the
		// manager's context, not the one passed in.
		synchronized(PushServiceManager.class){
			if (NetworkUtils.isConnected(manager.context)) {
				PushLogger.i(PushServiceManager.TAG, "Network available");
				manager.reconnectIfScreenOn();
			} else {
				PushLogger.i(PushServiceManager.TAG, "Network un-available");
				manager.cancelReconnect();
			}
		}
	}
}
