/*
 * Runnable that calls doRegister on the client, on whatever thread runs it.
 */
package com.lorredex.push;

final class RegisterTask implements Runnable {

	final AdpPushClient client;

	RegisterTask(AdpPushClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		this.client.doRegister();
	}
}
