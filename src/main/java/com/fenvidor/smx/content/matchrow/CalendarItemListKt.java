package com.fenvidor.smx.content.matchrow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import collections.QHM_2;
import pc.RPN_2;

public final class CalendarItemListKt {

    /**
     * Calls deepCopy on each item, keeping the input order. An empty input gives a new empty list.
     */
    public static final List<MatchRowItem> copyCalendarItemList(List<? extends MatchRowItem> item) {
        RPN_2.checkParameterIsNotNull(item, "item");
        Iterable<? extends MatchRowItem> $receiver = item;
        Collection destination = new ArrayList(QHM_2.collectionSizeOrDefault($receiver, 10));
        for (MatchRowItem it : $receiver) {

            destination.add(it.deepCopy());
        }
        return (List) destination;
    }
}
