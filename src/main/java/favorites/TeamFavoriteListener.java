/*
 * Declares paired callbacks for favoriting and unfavoriting a team, one pair for each screen or
 * search surface where the toggle happens. Each favorite method has an unFavorite twin with the
 * same parameters. Page pairs carry two ids, while suggestion, search and quick-setting pairs
 * carry only the toggled team.
 */
package favorites;

public interface TeamFavoriteListener {

    /**
     * Other versus Self separates toggling a different team shown on a team page from toggling
     * that page's own team, given as targetTeamId.
     */
    void favoriteOtherTeamInTeamPage(String targetTeamId, String favoriteTeamId);
    void unFavoriteOtherTeamInTeamPage(String targetTeamId, String unFavoriteTeamId);
    void favoriteSelfTeamInTeamPage(String targetTeamId);
    void unFavoriteSelfTeamInTeamPage(String targetTeamId);

    /**
     * Here the toggled team comes first and the id of the player whose page is showing comes
     * second.
     */
    void favoriteTeamInPlayerPage(String teamId, String playerId);
    void unFavoriteTeamInPlayerPage(String teamId, String playerId);

    void favoriteTeamInMatchPage(String targetTeamId, String favoriteTeamId);
    void unFavoriteTeamInMatchPage(String targetTeamId, String unFavoriteTeamId);

    void favoriteTeamInNewsPage(String targetTeamId, String favoriteTeamId);
    void unFavoriteTeamInNewsPage(String targetTeamId, String unFavoriteTeamId);

    void favoriteTeamInSuggestionTrending(String teamId);
    void unFavoriteTeamInSuggestionTrending(String teamId);

    void favoriteTeamInSuggestionSearch(String teamId);
    void unFavoriteTeamInSuggestionSearch(String teamId);

    void favoriteTeamInQuickSetting(String teamId);
    void unFavoriteTeamInQuickSetting(String teamId);

    void favoriteTeamInGenericSearch(String teamId);
    void unFavoriteTeamInGenericSearch(String teamId);

    void favoriteTeamInGenericSearchSuggestionTrending(String teamId);
    void unFavoriteTeamInGenericSearchSuggestionTrending(String teamId);

    void favoriteTeamInGenericSearchSuggestionQuickResult(String teamId);
    void unFavoriteTeamInGenericSearchSuggestionQuickResult(String teamId);

    void favoriteTeamInLeaguePage(String targetTeamId, String favoriteTeamId);
    void unFavoriteTeamInLeaguePage(String targetTeamId, String unFavoriteTeamId);

}
