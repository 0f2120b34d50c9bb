/*
 * Chooses the track layout: FullTime gives 19 tick positions, and ExtraTime gives 3.
 */
package com.lanravia.medal.universe.matchrow.liveprogress;

public enum LiveProgressType {

    FullTime,
    ExtraTime
}
