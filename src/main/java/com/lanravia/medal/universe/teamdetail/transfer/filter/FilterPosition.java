/*
 * Names the three buttons of a filter row and serves as the keys of its on/off state map.
 */
package com.lanravia.medal.universe.teamdetail.transfer.filter;

public enum FilterPosition {
    START,
    CENTER,
    END
}
