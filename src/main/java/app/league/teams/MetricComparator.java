/*
 * Orders standings by an integer taken through the selector and multiplies each result by
 * direction, so 1 sorts ascending and -1 sorts descending.
 */
package app.league.teams;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

import app.league2.TeamStandings;

final class MetricComparator<T> implements Comparator<TeamStandings> {
    final Function1 selector;
    final int direction;

    @Override
    public final int compare(TeamStandings teamStandings, TeamStandings l2) {
        // With values 5 and 3 and a direction of -1, the result is -1, so 5 comes first. Equal
        // values give 0, which lets a stable sort keep their earlier order.
        return (((Number) this.selector.invoke(teamStandings)).intValue()) > (((Number) this.selector.invoke(l2)).intValue()) ? direction * 1 : (((Number) this.selector.invoke(teamStandings)).intValue()) == (((Number) this.selector.invoke(l2)).intValue()) ? 0 : direction * -1;
    }

    MetricComparator(Function1 selector, int direction) {
        this.selector = selector;
        this.direction = direction;
    }
}
