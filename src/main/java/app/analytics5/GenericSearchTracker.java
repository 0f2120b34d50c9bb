/*
 * Declares generic-search events. The no-argument methods report viewing a result category, and
 * the select methods report a chosen result.
 */
package app.analytics5;

public interface GenericSearchTracker {
    public void genericSearchTeamResults();
    public void genericSearchPlayerResults();
    public void genericSearchLeagueResults();
    public void genericSearchNewsResults();
    public void genericSearchMatchResults();

    /**
     * Select methods take the chosen item's id. The news method also takes the news type.
     */
    public void genericSearchTeamItemSelect(String teamId);
    public void genericSearchPlayerItemSelect(String playerId);
    public void genericSearchLeagueItemSelect(String leagueId);
    public void genericSearchNewsItemSelect(String newsId, String newsType);
    public void genericSearchMatchItemSelect(String matchId);

    public void viewSearchResults(String searchKeyword);
}
