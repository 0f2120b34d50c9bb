package app.listeners2;

/**
 * Carries the league id and the selected tab index in one call.
 */
public interface LeaguesTabListener {
    /**
     * Leagues tab Row Item Selection Callback
     *
     * @param leagueId
     * @param selectedTabIndex
     */
    void leagueSelectedInLeaguesTab(String leagueId, Integer selectedTabIndex);
}
