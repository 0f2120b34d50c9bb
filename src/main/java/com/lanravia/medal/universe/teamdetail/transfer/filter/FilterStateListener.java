/*
 * Receives the full position-to-selected map each time any button in a filter row is toggled.
 */
package com.lanravia.medal.universe.teamdetail.transfer.filter;

import java.util.HashMap;

public interface FilterStateListener {
    void onClick(HashMap<FilterPosition,Boolean>filterStates);
}
