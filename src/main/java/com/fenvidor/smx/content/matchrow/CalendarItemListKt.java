/*
 * Deep-copies a list of row items by replacing each element, in order, with its own deepCopy, so
 * the returned list holds new item objects.
 */
package com.fenvidor.smx.content.matchrow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarItemListKt {

    public static final List<MatchRowItem> copyCalendarItemList(List<? extends MatchRowItem> item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Iterable<? extends MatchRowItem> $receiver = item;
        // Presized to the source size, or to 10 when the iterable is not a Collection.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault($receiver, 10));
        for (MatchRowItem it : $receiver) {

            destination.add(it.deepCopy());
        }
        return (List) destination;
    }
}
