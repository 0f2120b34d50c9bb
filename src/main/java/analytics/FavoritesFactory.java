/*
 * Supplies favorite listeners for teams, players, matches and leagues. Each tracker class is
 * paired with the singleton bundle builder of the same kind. Every call creates a new tracker, but
 * all trackers of one kind share that builder. This is harmless because each builder invocation
 * returns a new bundle.
 */
package analytics;

import app.favorite.LeagueFavoriteTracker;
import favorite.MatchFavoriteTracker;
import app.favorite.PlayerFavoriteTracker;
import app.favorite.TeamFavoriteTracker;
import favorites.LeagueFavoriteListener;
import favorites.MatchFavoriteListener;
import favorites.PlayerFavoriteListener;
import favorites.TeamFavoriteListener;

public final class FavoritesFactory implements app.analytics5.FavoriteTracker {

    @Override
    public TeamFavoriteListener favoriteTeam() {
        return new TeamFavoriteTracker(FavoriteTeamBuilder.INSTANCE);
    }

    @Override
    public PlayerFavoriteListener favoritePlayer() {
        return new PlayerFavoriteTracker(FavoritePlayerBuilder.INSTANCE);
    }

    @Override
    public MatchFavoriteListener favoriteMatch() {
        // The match tracker comes from the favorite package rather than app.favorite like the
        // other three.
        return new MatchFavoriteTracker(FavoriteMatchBuilder.INSTANCE);
    }

    @Override
    public LeagueFavoriteListener favoriteLeague() {
        return new LeagueFavoriteTracker(FavoriteLeagueBuilder.INSTANCE);
    }
}
