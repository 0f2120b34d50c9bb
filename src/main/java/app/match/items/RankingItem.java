/*
 * Holds a list of Team objects as one RANKING_ITEM row, storing and returning the list reference
 * it was given.
 */
package app.match.items;

import sports.model.Team;

import java.util.List;

public class RankingItem implements ListItem {
    private List<Team> teams;

    public RankingItem(List<Team> teams) {
        this.teams = teams;
    }

    @Override
    public ItemType type() {
        return ItemType.RANKING_ITEM;
    }

    public List<Team> getTeams() {
        return teams;
    }
}
