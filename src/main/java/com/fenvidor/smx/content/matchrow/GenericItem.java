/*
 * Row item that carries only its row type; deepCopy returns a fresh item with the same type.
 */
package com.fenvidor.smx.content.matchrow;

import kotlin.jvm.internal.Intrinsics;

public final class GenericItem extends MatchRowItem {
    @Override
    public MatchRowItem deepCopy() {
        return new GenericItem(getType());
    }

    public GenericItem(MatchRowType type) {
        super(type, null);
        Intrinsics.checkParameterIsNotNull(type, "type");
    }
}
