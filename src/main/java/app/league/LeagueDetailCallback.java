package app.league;

/**
 * Receives a LeagueDetail so the implementer can apply it.
 */
public interface LeagueDetailCallback {
    void applyLeagueDetail(LeagueDetail leagueDetail );
}
