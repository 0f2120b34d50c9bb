/*
 * Abstract base for match-row items: each instance is built with one fixed MatchRowType, returned
 * alike by getType and itemType, and each subclass must supply its own deepCopy.
 */
package com.fenvidor.smx.content.matchrow;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MatchRowItem {
    private final MatchRowType itemType;

    public abstract MatchRowItem deepCopy();

    private MatchRowItem(MatchRowType itemType) {
        this.itemType = itemType;
    }

    public MatchRowItem(MatchRowType itemType, DefaultConstructorMarker marker) {
        this(itemType);
    }

    public final MatchRowType getType() {
        return this.itemType;
    }

    public final MatchRowType itemType() {
        return this.itemType;
    }
}
