/*
 * Marks the singleton client's subscriptions dirty, then sends the RESTART action to PushService
 * through the manager's context.
 */
package com.lorredex.push;

final class ResubscribeRunnable implements Runnable {

	final PushServiceManager manager;

	ResubscribeRunnable(PushServiceManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		AdpPushClient.get().makeSubsDirty();
		PushService.performAction(this.manager.context, "RESTART");
	}
}
