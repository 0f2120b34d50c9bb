/*
 * Declares paired callbacks for favoriting and unfavoriting a player, one pair for each screen or
 * search surface where the toggle happens. Each favorite method has an unFavorite twin with the
 * same parameters, and playerId always names the player being toggled.
 */
package favorites;

public interface PlayerFavoriteListener {

    void favoritePlayerInPlayerPage(String playerId);
    void unFavoritePlayerInPlayerPage(String playerId);

    /**
     * Pairs for entity pages add the id of the match, news item, team or league being viewed as
     * their second argument, while suggestion, search and quick-setting pairs pass only the
     * player.
     */
    void favoritePlayerInMatchPage(String playerId, String matchId);
    void unFavoritePlayerInMatchPage(String playerId, String matchId);

    void favoritePlayerInNewsPage(String playerId, String newsId);
    void unFavoritePlayerInNewsPage(String playerId, String newsId);

    void favoritePlayerInTeamPage(String playerId, String teamId);
    void unFavoritePlayerInTeamPage(String playerId, String teamId);

    void favoritePlayerInLeaguePage(String playerId, String leagueId);
    void unFavoritePlayerInLeaguePage(String playerId, String leagueId);

    void favoritePlayerInSuggestionTrending(String playerId);
    void unFavoritePlayerInSuggestionTrending(String playerId);

    void favoritePlayerInSuggestionSearch(String playerId);
    void unFavoritePlayerInSuggestionSearch(String playerId);

    void favoritePlayerInQuickSetting(String playerId);
    void unFavoritePlayerInQuickSetting(String playerId);

    void favoritePlayerInGenericSearch(String playerId);
    void unFavoritePlayerInGenericSearch(String playerId);

    void favoritePlayerInGenericSearchSuggestionTrending(String playerId);
    void unFavoritePlayerInGenericSearchSuggestionTrending(String playerId);

    void favoritePlayerInGenericSearchSuggestionQuickResult(String playerId);
    void unFavoritePlayerInGenericSearchSuggestionQuickResult(String playerId);
}
