/*
 * Wraps one Player from a stat category as a list row, reporting view type 1 so the adapter
 * inflates a player item.
 */
package league.stats;

import app.league2.Player;

public class PlayerStatRow implements StatRow {

    private Player participantStat;

    public PlayerStatRow(Player playerStat) {
        this.participantStat = playerStat;
    }

    public Player getPlayerStatParticipant() {
        return participantStat;
    }

    @Override
    public int type() {
        return 1;
    }
}
