/*
 * Timer task that calls startConnection on the connection manager each time it runs, on the
 * Timer's thread.
 */
package com.lorredex.push;

import java.util.TimerTask;

final class ConnectionTimerTask extends TimerTask {

	final ConnectionManager connector;

	ConnectionTimerTask(ConnectionManager connector) {
		this.connector = connector;
	}

	@Override
	public final void run() {
		this.connector.startConnection();
	}
}
