/*
 * Holds a match lineup element: home and away teams, each side's player list, one selected player
 * and a match id, added to the shared ContentElement fields. Instances come from the abstract
 * Builder, and toBuilder() gives a builder for a copy with changes.
 */
package app.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import app.basic.ContentElement;
import app.target.PageElement;
import app.model3.PlayerItem;
import app.model3.TeamItem;

public abstract class MatchLineup extends ContentElement {
    /**
     * Builder that creates {@link MatchLineup} objects.
     */
    public abstract static class Builder
            extends ContentElement.ContentElementBuilder<MatchLineup.Builder, MatchLineup> {
        public abstract MatchLineup.Builder homeTeam(TeamItem homeTeam);
        public abstract MatchLineup.Builder awayTeam(TeamItem awayTeam);
        public abstract MatchLineup.Builder homePlayers(List<PlayerItem> homePlayers);
        public abstract MatchLineup.Builder awayPlayers(List<PlayerItem> awayPlayers);
        public abstract MatchLineup.Builder selectedPlayer(PlayerItem selectedPlayer);
        public abstract MatchLineup.Builder matchId(String matchId);
    }

    public abstract TeamItem homeTeam();
    public abstract TeamItem awayTeam();
    public abstract List<PlayerItem> homePlayers();
    public abstract List<PlayerItem> awayPlayers();
    public abstract String matchId();
    public abstract PlayerItem selectedPlayer();

    @Override
    public abstract MatchLineup.Builder toBuilder();

    /**
     * Returns a new MatchPlayerStatTarget.Builder. That class must extend MatchLineup.Builder, so
     * every lineup made here is whatever that builder builds.
     */
    public static MatchLineup.Builder builder() {
        return new MatchPlayerStatTarget.Builder();
    }

    public static TypeAdapter<MatchLineup> adapter(Gson gson) {
        // The Gson instance goes to BaseCard.CardTypeAdapter, and that adapter is wrapped by
        // PageElement.adapter before it is returned as the adapter for this type.
        return PageElement.adapter(new BaseCard.CardTypeAdapter(gson));
    }
}
