/*
 * Wraps one team as a list item whose type() always reports ItemType.RANK.
 */
package ranking;

import sports.model.Team;

public class TeamRankItem implements RankingItem {

    private Team team;

    public TeamRankItem(Team team) {
        this.team = team;
    }

    @Override
    public ItemType type() {
        return ItemType.RANK;
    }

    public Team getTeam() {
        return team;
    }
}
