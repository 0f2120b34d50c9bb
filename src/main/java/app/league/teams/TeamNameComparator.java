/*
 * Any null link in the team, player or name chain turns into the text "null", so such entries sort
 * among names as that word instead of failing.
 */
package app.league.teams;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.model3.PlayerBasic;
import app.model3.TeamItem;
import app.model3.NamedItem;

import app.league2.TeamStandings;

// Orders standings by the string form of their team names.
public final class TeamNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T team1, T team2) {
        // Both arguments are cast to TeamStandings despite the generic parameter; any other
        // element type throws ClassCastException.
        TeamItem team1Item = ((TeamStandings) team1).team();
        PlayerBasic firstTeam = team1Item != null ? team1Item.team() : null;
        NamedItem firstName = firstTeam != null ? firstTeam.name() : null;
        TeamItem team2Item = ((TeamStandings) team2).team();
        PlayerBasic secondTeam = team2Item != null ? team2Item.team() : null;
        NamedItem secondName = secondTeam != null ? secondTeam.name() : null;

        // Both values are non-null strings, so this is plain case-sensitive String ordering.
        return ComparisonsKt.compareValues((Comparable) String.valueOf(firstName), (Comparable) String.valueOf(secondName));
    }
}
