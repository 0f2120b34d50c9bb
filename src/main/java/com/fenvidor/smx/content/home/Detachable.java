package com.fenvidor.smx.content.home;

/**
 * an interface represents a controller that can be notified on detaching
 */
public interface Detachable {

    /**
     * called when the host is detached
     */
    void onDetach();
}
