package com.lorredex.push;

/**
 * State of the connection to the push server, posted on the client's event bus and reported by
 * AdpPushClient.getStatus.
 */
public enum ConnectionStatus {
    NOT_INITIALIZED,
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
