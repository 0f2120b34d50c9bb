/*
 * Supplies the favorite listeners for leagues, matches, players and teams. Callers take a listener
 * from here and do not report favorite events directly.
 */
package app.analytics5;

import favorites.LeagueFavoriteListener;
import favorites.MatchFavoriteListener;
import favorites.PlayerFavoriteListener;
import favorites.TeamFavoriteListener;

public interface FavoriteTracker {
    public LeagueFavoriteListener favoriteLeague();
    public MatchFavoriteListener favoriteMatch();
    public PlayerFavoriteListener favoritePlayer();
    public TeamFavoriteListener favoriteTeam();
}
