package app.lineup.item;

import app.cards.MatchLineup;
import app.lineup.HasEventType;

import com.lanravia.medal.universe.matchdetail.newlineup.LineupSide;

import sports.model.Lineup;

/**
 * Pitch row of the lineup list (shown by FormationViewHolder): one side's formation and players.
 * The match-player-stat target is set only when the match has player stats.
 */
public class FormationItem implements HasEventType {

    private final Lineup lineup;
    private final LineupSide sideTeam;
    private MatchLineup matchPlayerStatTarget;

    public FormationItem(Lineup lineup, LineupSide sideTeam) {
        this.lineup = lineup;
        this.sideTeam = sideTeam;
    }

    public Lineup getLineup() {
        return lineup;
    }

    public LineupSide getSideTeam() {
        return sideTeam;
    }

    public MatchLineup getMatchPlayerStatTarget() {
        return matchPlayerStatTarget;
    }

    public void setMatchPlayerStatTarget(MatchLineup matchPlayerStatTarget) {
        this.matchPlayerStatTarget = matchPlayerStatTarget;
    }

    @Override
    public EventType type() {
        return EventType.FOOTBALL_ITEM;
    }
}
