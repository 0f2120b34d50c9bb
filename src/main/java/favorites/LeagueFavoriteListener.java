/*
 * Declares paired callbacks for favoriting and unfavoriting a league, one pair for each screen or
 * search surface where the toggle can happen. Each favorite method has an unFavorite twin with the
 * same parameters, so an implementer handles both directions for each surface, and leagueId always
 * names the league being toggled.
 */
package favorites;

public interface LeagueFavoriteListener {

    /**
     * On entity pages the second argument is the id of the team, player, match or news item whose
     * page is showing.
     */
    void favoriteLeagueInTeamPage(String leagueId, String teamId);
    void unFavoriteLeagueInTeamPage(String leagueId, String teamId);

    void favoriteLeagueInPlayerPage(String leagueId, String playerId);
    void unFavoriteLeagueInPlayerPage(String leagueId, String playerId);

    void favoriteLeagueInMatchPage(String leagueId, String matchId);
    void unFavoriteLeagueInMatchPage(String leagueId, String matchId);

    void favoriteLeagueInNewsPage(String leagueId, String newsId);
    void unFavoriteLeagueInNewsPage(String leagueId, String newsId);

    void favoriteLeagueInSuggestionTrending(String leagueId);
    void unFavoriteLeagueInSuggestionTrending(String leagueId);

    void favoriteLeagueInSuggestionSearch(String leagueId);
    void unFavoriteLeagueInSuggestionSearch(String leagueId);

    void favoriteLeagueInQuickSetting(String leagueId);
    void unFavoriteLeagueInQuickSetting(String leagueId);

    void favoriteLeagueInLeaguePage(String leagueId);
    void unFavoriteLeagueInLeaguePage(String leagueId);

    void favoriteLeagueInGenericSearch(String leagueId);
    void unFavoriteLeagueInGenericSearch(String leagueId);

    void favoriteLeagueInGenericSearchSuggestionTrending(String leagueId);
    void unFavoriteLeagueInGenericSearchSuggestionTrending(String leagueId);

    void favoriteLeagueInGenericSearchSuggestionQuickResult(String leagueId);
    void unFavoriteLeagueInGenericSearchSuggestionQuickResult(String leagueId);
}
