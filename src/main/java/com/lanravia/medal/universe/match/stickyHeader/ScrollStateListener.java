/*
 * Callback reporting either an invisible state or a scrollable position.
 */
package com.lanravia.medal.universe.match.stickyHeader;

public interface ScrollStateListener {
    void onInVisible();

    void onScrollable(int position);
}
