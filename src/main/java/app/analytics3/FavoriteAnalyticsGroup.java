package app.analytics3;

import androidx.annotation.NonNull;

import app.analytics5.FavoriteTracker;
import app.favorites.analytics.LeagueAnalyticsDispatcher;
import app.favorites.analytics.MatchAnalyticsDispatcher;
import app.favorites.analytics.PlayerAnalyticsDispatcher;
import app.favorites.analytics.TeamAnalyticsDispatcher;
import favorites.LeagueFavoriteListener;
import favorites.MatchFavoriteListener;
import favorites.PlayerFavoriteListener;
import favorites.TeamFavoriteListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Composite FavoriteTracker. Each getter always returns the same dispatcher, so listeners fetched
 * before addImplementation still reach trackers added later.
 */
public final class FavoriteAnalyticsGroup implements FavoriteTracker {

    private final LeagueAnalyticsDispatcher leagueAnalytics = new LeagueAnalyticsDispatcher();
    private final MatchAnalyticsDispatcher matchAnalytics = new MatchAnalyticsDispatcher();
    private final PlayerAnalyticsDispatcher playerAnalytics = new PlayerAnalyticsDispatcher();
    private final TeamAnalyticsDispatcher teamAnalytics = new TeamAnalyticsDispatcher();

    /**
     * Splits one tracker into its four listeners and adds each to the matching dispatcher.
     */
    public final void addImplementation(@NonNull FavoriteTracker implementation) {
        Intrinsics.checkParameterIsNotNull(implementation, "implementation");
        leagueAnalytics.addImplementation(implementation.favoriteLeague());
        matchAnalytics.addImplementation(implementation.favoriteMatch());
        playerAnalytics.addImplementation(implementation.favoritePlayer());
        teamAnalytics.addImplementation(implementation.favoriteTeam());
    }

    @Override
    public LeagueFavoriteListener favoriteLeague() {
        return leagueAnalytics;
    }

    @Override
    public MatchFavoriteListener favoriteMatch() {
        return matchAnalytics;
    }

    @Override
    public PlayerFavoriteListener favoritePlayer() {
        return playerAnalytics;
    }

    @Override
    public TeamFavoriteListener favoriteTeam() {
        return teamAnalytics;
    }
}
