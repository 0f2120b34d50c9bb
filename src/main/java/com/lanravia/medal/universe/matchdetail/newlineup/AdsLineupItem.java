/*
 * Lineup list entry that only reports the ADS event type and carries no other data.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

import app.lineup.item.EventType;

import app.lineup.HasEventType;

public class AdsLineupItem implements HasEventType {
    @Override
    public EventType type() {
        return EventType.ADS;
    }
}
