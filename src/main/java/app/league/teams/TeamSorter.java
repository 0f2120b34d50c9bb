/*
 * Sorts standings in two passes: first by team name, then by a chosen count. Because the second
 * sort is stable, teams with equal counts stay in name order. Each public method returns a new
 * ArrayList and leaves the caller's list unchanged.
 */
package app.league.teams;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.league2.TeamStandings;

public final class TeamSorter {

    public static final TeamSorter INSTANCE = new TeamSorter();

    private TeamSorter() {}

    public final ArrayList<TeamStandings> sortTeamByWinsCount(List<? extends TeamStandings> response, boolean descending) {
        Intrinsics.checkParameterIsNotNull(response, "response");

        // Passing descending as true gives a direction of -1. For example, A with 5 wins, B with 3
        // and C with 3 come out as A, B, C, with B before C by name.
        return sortByMetric(sortByTeamName(response), descending ? -1 : 1, (Function1) WinsSelector.INSTANCE);
    }

    public final ArrayList<TeamStandings> sortTeamByRunnerUpsCount(List<? extends TeamStandings> response, boolean descending) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return sortByMetric(sortByTeamName(response), descending ? -1 : 1, (Function1) RunnerUpsSelector.INSTANCE);
    }

    // Sorts a copy by the selected value; a direction of -1 puts larger values first.
    private final ArrayList<TeamStandings> sortByMetric(List<? extends TeamStandings> response, int direction, Function1<? super TeamStandings, Integer> callback) {
        // Copies the list so the in-place sort works on a mutable list it owns.
        ArrayList<TeamStandings> arrayList = new ArrayList<>(response);
        // sortWith uses a stable sort, so ties keep the name order from sortByTeamName.
        CollectionsKt.sortWith(arrayList, (Comparator) new MetricComparator(callback, direction));
        return arrayList;
    }

    private final List<TeamStandings> sortByTeamName(List<? extends TeamStandings> response) {
        // Returns a new list sorted by name; the input is not reordered.
        return CollectionsKt.sortedWith((Iterable) response, new TeamNameComparator());
    }
}
