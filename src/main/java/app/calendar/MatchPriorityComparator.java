/*
 * Orders calendar match items by ascending integer priority. When both items have priority 1, a
 * selected match subscription comes first. Next come items whose home or away team subscription is
 * selected, and only then does it fall back to priority. A null priority on a compared path throws
 * NullPointerException.
 */
package app.calendar;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;

import java.util.Comparator;

import app.model3.PlayerBasic;
import app.model3.TeamItem;
import app.sports.ChannelSubscription;

import kotlin.jvm.internal.Intrinsics;

public final class MatchPriorityComparator implements Comparator<CalendarMatchItem> {
    @Override
    public int compare(CalendarMatchItem o1, CalendarMatchItem o2) {
        ChannelSubscription subs1;
        Intrinsics.checkParameterIsNotNull(o1, "o1");
        Intrinsics.checkParameterIsNotNull(o2, "o2");
        // The subscription tie-break applies only when both items have priority 1; any other pair
        // compares priorities directly.
        if (bothHavePriorityOne(o1, o2)) {
            subs1 = o1.getMatch().subscription();
            ChannelSubscription subs2 = o2.getMatch().subscription();
            boolean selected1 = subs1 != null && subs1.isSelected();
            boolean selected2 = subs2 != null && subs2.isSelected();
            if (selected1 != selected2) {
                // Returning -1 puts o1 first, so an item with a selected match subscription
                // precedes one without.
                return selected1 ? -1 : 1;
            }
            // Only reached when both or neither match subscription is selected. A subscribed team on
            // either side moves that item first.
            if (!isAwaySubscribed(o1) && !isHomeSubscribed(o1)) {
                if (!isAwaySubscribed(o2) && !isHomeSubscribed(o2)) {
                    // Both priorities are 1 on this path, so the comparison always yields 0.
                    Integer i = o1.getPriority();
                    if (i == null) {
                        Intrinsics.throwNpe();
                    }
                    int t1 = i.intValue();
                    Integer priority2 = o2.getPriority();
                    if (priority2 == null) {
                        Intrinsics.throwNpe();
                    }
                    return Intrinsics.compare(t1, priority2.intValue());
                }
                // Only o2 has a subscribed team, so o2 goes first.
                return 1;
            }
            // Both sides having a subscribed team ties at 0; only o1 having one puts o1 first.
            return (isAwaySubscribed(o2) || isHomeSubscribed(o2)) ? 0 : -1;
        } else {
            // Plain ascending order, e.g. priorities 2 and 5 give -1, so the priority-2 item comes
            // first.
            Integer i = o1.getPriority();
            if (i == null) {
                Intrinsics.throwNpe();
            }
            int t1 = i.intValue();
            Integer priority2 = o2.getPriority();
            if (priority2 == null) {
                Intrinsics.throwNpe();
            }
            return Intrinsics.compare(t1, priority2.intValue());
        }
    }

    /**
     * A null team item, team or subscription at any step counts as not subscribed.
     */
    private final boolean isHomeSubscribed(CalendarMatchItem it) {
        TeamItem homeTeam = it.getMatch().smBasicMatch().homeTeam();
        if (homeTeam != null) {
            PlayerBasic team = homeTeam.team();
            if (team != null) {
                ChannelSubscription subscription = team.subscription();
                if (subscription != null) {
                    return subscription.isSelected();
                }
                return false;
            }
            return false;
        }
        return false;
    }

    private final boolean isAwaySubscribed(CalendarMatchItem it) {
        TeamItem awayTeam = it.getMatch().smBasicMatch().awayTeam();
        if (awayTeam != null) {
            PlayerBasic team = awayTeam.team();
            if (team != null) {
                ChannelSubscription subscription = team.subscription();
                if (subscription != null) {
                    return subscription.isSelected();
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * True only when both priorities are non-null and equal to 1.
     */
    private final boolean bothHavePriorityOne(CalendarMatchItem first, CalendarMatchItem o2) {
        Integer priority1 = first.getPriority();
        if (priority1 != null && priority1.intValue() == 1) {
            priority1 = o2.getPriority();
            if (priority1 != null && priority1.intValue() == 1) {
                return true;
            }
            return false;
        }
        return false;
    }
}
