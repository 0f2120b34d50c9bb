/*
 * Search events by location: generic searches pass the query text, and the others pass the
 * selected entity's id.
 */
package app.analytics5;

public interface SearchTracker {
    public void searchInLeaguePage(String leagueId);
    public void searchGenericInLeague(String query);
    public void searchGenericInNews(String query);
    public void searchGenericInCalendar(String query);
    public void searchGenericInGeneral(String query);
    public void searchInFavoritePageTeamTab(String teamId);
    public void searchInFavoritePagePlayerTab(String playerId);
    public void searchInFavoritePageLeagueTab(String leagueId);
    public void searchInFavoritePageMatchTab(String matchId);
    public void searchInQuickSetupPageTeam(String teamId);
    public void searchInQuickSetupPagePlayer(String playerId);
}
