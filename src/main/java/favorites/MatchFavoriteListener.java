/*
 * Declares paired callbacks for favoriting and unfavoriting a match, one pair for each screen or
 * search surface where the toggle happens. Each favorite method has an unFavorite twin with the
 * same parameters. Most pairs receive the match as a MatchItem, while team and league pages hand
 * over a MatchRow instead, so implementers must accept both shapes.
 */
package favorites;

import app.match.MatchRow;

import app.model3.PlayerItem;
import app.model3.MatchItem;

public interface MatchFavoriteListener {

    /**
     * On a match page, the Other pair gets the page's match plus the match being toggled, while
     * the Self pair toggles the page's own match.
     */
    void favoriteOtherMatchInMatchPage(MatchItem targetMatch, MatchItem favoriteMatch);
    void unFavoriteOtherMatchInMatchPage(MatchItem targetMatch, MatchItem unFavoriteMatch);
    void favoriteSelfMatchInMatchPage(MatchItem match);
    void unFavoriteSelfMatchInMatchPage(MatchItem match);

    void favoriteMatchInPlayerPage(MatchItem match, PlayerItem player);
    void unFavoriteMatchInPlayerPage(MatchItem match, PlayerItem player);

    /**
     * The team page also passes the id of the team whose page is showing.
     */
    void favoriteMatchInTeamPage(MatchRow matchRow, String teamId);
    void unFavoriteMatchInTeamPage(MatchRow matchRow, String teamId);

    void favoriteMatchInLeaguePage(MatchRow matchRow);
    void unFavoriteMatchInLeaguePage(MatchRow matchRow);

    void favoriteMatchInNewsPage(MatchItem matchItem, String newsId);
    void unFavoriteMatchInNewsPage(MatchItem matchItem, String newsId);

    void favoriteMatchInSuggestionTrending(MatchItem matchItem);
    void unFavoriteMatchInSuggestionTrending(MatchItem matchItem);

    void favoriteMatchInSuggestionSearch(MatchItem matchItem);
    void unFavoriteMatchInSuggestionSearch(MatchItem matchItem);

    void favoriteMatchInCalendarPage(MatchItem matchItem);
    void unFavoriteMatchInCalendarPage(MatchItem matchItem);

    void favoriteMatchInGenericSearch(MatchItem matchItem);
    void unFavoriteMatchInGenericSearch(MatchItem matchItem);

    void favoriteMatchInGenericSearchSuggestionTrending(MatchItem matchItem);
    void unFavoriteMatchInGenericSearchSuggestionTrending(MatchItem matchItem);

    void favoriteMatchInGenericSearchSuggestionQuickResult(MatchItem matchItem);
    void unFavoriteMatchInGenericSearchSuggestionQuickResult(MatchItem matchItem);
}
