package app.league.teams;

import static org.junit.Assert.assertEquals;

import app.league2.TeamStandings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** A league's champions list, sorted by titles or runner-ups. */
public class TeamSorterTest {
    private static TeamStandings row(int wins, int runnerUps) {
        return TeamStandings.builder().team(null).wins(wins).runnerUps(runnerUps).build();
    }

    private static List<Integer> wins(List<TeamStandings> rows) {
        List<Integer> wins = new ArrayList<>();
        for (TeamStandings row : rows) wins.add(row.wins());
        return wins;
    }

    @Test
    public void sortsACopyByWinsEitherWay() {
        List<TeamStandings> rows = Arrays.asList(row(3, 0), row(5, 2), row(1, 7));
        assertEquals(Arrays.asList(5, 3, 1), wins(TeamSorter.INSTANCE.sortTeamByWinsCount(rows, true)));
        assertEquals(Arrays.asList(1, 3, 5), wins(TeamSorter.INSTANCE.sortTeamByWinsCount(rows, false)));
        assertEquals(Arrays.asList(3, 5, 1), wins(rows));
    }

    @Test
    public void sortsByRunnerUpsAndKeepsTheOrderOfTies() {
        TeamStandings first = row(3, 2), second = row(5, 2);
        List<TeamStandings> sorted = TeamSorter.INSTANCE.sortTeamByRunnerUpsCount(Arrays.asList(first, row(1, 7), second), true);
        assertEquals(Arrays.asList(1, 3, 5), wins(sorted));
    }
}
