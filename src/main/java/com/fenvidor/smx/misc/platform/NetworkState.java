/*
 * Two network states, disconnected and connected, with no attached data or logic.
 */
package com.fenvidor.smx.misc.platform;

public enum NetworkState {
    NET_DISCONNECT, NET_CONNECTED
}
