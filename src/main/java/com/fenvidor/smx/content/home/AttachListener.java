/*
 * Declares a no-argument callback, onAttach, for attach notifications.
 */
package com.fenvidor.smx.content.home;

public interface AttachListener {
    void onAttach();
}
