/*
 * Callback that ConnectivityReceiver calls when an active connection is seen after registration.
 */
package net.melsafen.jhub.jstore.activity;

public interface RetryListener {
	void retry();
}
