/*
 * Feed item of type LEAGUE_PROGRESS wrapping one TournamentInfo, stored and returned as given with
 * no null check.
 */
package app.feed.item;

import app.league2.TournamentInfo;

public class LeagueProgressItem implements FeedItem {

    private TournamentInfo leagueProgress;

    public LeagueProgressItem(TournamentInfo leagueProgress) {
        this.leagueProgress = leagueProgress;
    }

    public TournamentInfo getLeagueProgress() {
        return leagueProgress;
    }

    @Override
    public ItemType getType() {
        return ItemType.LEAGUE_PROGRESS;
    }
}
