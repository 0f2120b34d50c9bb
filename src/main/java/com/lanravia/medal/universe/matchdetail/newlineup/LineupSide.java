/*
 * Names the two lineup sides; LineupView compares its side string against these enum names.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

public enum LineupSide {
    HOME_SIDE, AWAY_SIDE
}
