/*
 * Callback through which a target controller is asked to reload its content.
 */
package com.fenvidor.smx.content.common.empty;

public interface EmptyContentRefreshable {
    void refreshContent();
}
