/*
 * A calendar row holding one match and an optional priority. deepCopy rebuilds the match by a JSON
 * round trip through the shared Gson instance, which yields a separate MatchItem, so later edits
 * to the copy's match do not reach this row's match.
 */
package com.fenvidor.smx.content.matchrow;

import app.model3.MatchItem;
import app.network.SwordSystem;

import com.google.gson.TypeAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarMatchItem extends MatchRowItem {
    @com.google.gson.annotations.SerializedName("match")
    private MatchItem match;

    public final MatchItem getMatch() {
        return this.match;
    }

    public final void setMatch(MatchItem matchItem) {
        Intrinsics.checkParameterIsNotNull(matchItem, "<set-?>");
        this.match = matchItem;
    }

    public CalendarMatchItem(MatchItem match, Integer priority) {
        super(MatchRowType.MATCH_A, null);
        Intrinsics.checkParameterIsNotNull(match, "match");
        this.match = match;
        this.priority = priority;
    }

    @com.google.gson.annotations.SerializedName("priority")
    private Integer priority;

    /**
     * Default-argument bridge: when bit 2 of the mask is set, the priority becomes 1 and num is
     * ignored. For example, mask 2 with num 5 gives priority 1, while mask 0 keeps num.
     */
    public CalendarMatchItem(MatchItem matchItem, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(matchItem, (i & 2) != 0 ? Integer.valueOf(1) : num);
    }

    /** The priority omitted: it defaults to 1, as above. */
    public CalendarMatchItem(MatchItem matchItem) {
        this(matchItem, null, 2, null);
    }

    public final Integer getPriority() {
        return this.priority;
    }

    public final void setPriority(Integer num) {
        this.priority = num;
    }

    @Override
    public MatchRowItem deepCopy() {
        try {
            // Serializing and then parsing builds a new MatchItem graph; the priority is an
            // Integer, which is immutable, so it is passed on as is.
            TypeAdapter it = MatchItem.adapter(SwordSystem.get().gson());
            return new CalendarMatchItem((MatchItem) it.fromJson(it.toJson(this.match)), this.priority);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from the adapter without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
