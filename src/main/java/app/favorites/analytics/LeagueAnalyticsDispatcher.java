/*
 * Fans out league favorite and unfavorite events to any number of registered
 * LeagueFavoriteListener implementations. The class implements the same interface it forwards to,
 * so callers hold one listener while addImplementation attaches the real handlers behind it. Every
 * callback walks the shared listeners list in registration order and passes its arguments on
 * unchanged; nothing is returned, filtered or recorded here. Handlers must be attached before
 * events fire, because an event raised with an empty list reaches no one.
 */
package app.favorites.analytics;

import java.util.ArrayList;

import favorites.LeagueFavoriteListener;

import kotlin.jvm.internal.Intrinsics;

public final class LeagueAnalyticsDispatcher implements LeagueFavoriteListener {
    /**
     * Registration order is call order, since ArrayList keeps insertion order and every callback
     * iterates it front to back. Nothing removes entries, and adding the same listener twice makes
     * it receive each event twice.
     */
    private final ArrayList<LeagueFavoriteListener> listeners = new ArrayList<>();

    /**
     * Appends a handler to the end of the list; it only sees events dispatched after this call,
     * never earlier ones.
     */
    public final void addImplementation(LeagueFavoriteListener favoriteLeagueAnalytics) {
        // Rejects null with an exception before the add, so the loops below can call every element
        // without a null check.
        Intrinsics.checkParameterIsNotNull(favoriteLeagueAnalytics, "favoriteLeagueAnalytics");
        listeners.add(favoriteLeagueAnalytics);
    }

    @Override
    public void favoriteLeagueInQuickSetting(String leagueId) {
        // Listeners run one after another on the calling thread; if one throws, the exception
        // leaves this method and the listeners after it are skipped for this event.
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInQuickSetting(leagueId);
        }
    }

    @Override
    public void favoriteLeagueInTeamPage(String leagueId, String teamId) {
        // Both ids go to each listener in the order they arrived: with A then B registered,
        // favoriteLeagueInTeamPage("L", "T") calls A with ("L", "T") and then B with ("L", "T").
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInTeamPage(leagueId, teamId);
        }
    }

    @Override
    public void favoriteLeagueInLeaguePage(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInLeaguePage(leagueId);
        }
    }

    @Override
    public void favoriteLeagueInPlayerPage(String leagueId, String playerId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInPlayerPage(leagueId, playerId);
        }
    }

    @Override
    public void favoriteLeagueInMatchPage(String leagueId, String matchId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInMatchPage(leagueId, matchId);
        }
    }

    @Override
    public void favoriteLeagueInNewsPage(String leagueId, String newsId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInNewsPage(leagueId, newsId);
        }
    }

    @Override
    public void favoriteLeagueInSuggestionTrending(String leagueId) {
        // The suggestion and search variants carry only the league id; the method chosen, not an
        // argument, tells listeners where the action came from.
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInSuggestionTrending(leagueId);
        }
    }

    @Override
    public void favoriteLeagueInSuggestionSearch(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInSuggestionSearch(leagueId);
        }
    }

    @Override
    public void favoriteLeagueInGenericSearchSuggestionTrending(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInGenericSearchSuggestionTrending(leagueId);
        }
    }

    @Override
    public void favoriteLeagueInGenericSearchSuggestionQuickResult(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInGenericSearchSuggestionQuickResult(leagueId);
        }
    }

    @Override
    public void favoriteLeagueInGenericSearch(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.favoriteLeagueInGenericSearch(leagueId);
        }
    }

    @Override
    public void unFavoriteLeagueInQuickSetting(String leagueId) {
        // Unfavorite callbacks mirror the favorite ones with the same arguments and the same loop;
        // an interface method with no override here would not reach the registered listeners.
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInQuickSetting(leagueId);
        }
    }

    @Override
    public void unFavoriteLeagueInTeamPage(String leagueId, String teamId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInTeamPage(leagueId, teamId);
        }
    }

    @Override
    public void unFavoriteLeagueInLeaguePage(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInLeaguePage(leagueId);
        }
    }

    @Override
    public void unFavoriteLeagueInPlayerPage(String leagueId, String playerId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInPlayerPage(leagueId, playerId);
        }
    }

    @Override
    public void unFavoriteLeagueInMatchPage(String leagueId, String matchId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInMatchPage(leagueId, matchId);
        }
    }

    @Override
    public void unFavoriteLeagueInNewsPage(String leagueId, String newsId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInNewsPage(leagueId, newsId);
        }
    }

    @Override
    public void unFavoriteLeagueInSuggestionTrending(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInSuggestionTrending(leagueId);
        }
    }

    @Override
    public void unFavoriteLeagueInSuggestionSearch(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInSuggestionSearch(leagueId);
        }
    }

    @Override
    public void unFavoriteLeagueInGenericSearchSuggestionTrending(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInGenericSearchSuggestionTrending(leagueId);
        }
    }

    @Override
    public void unFavoriteLeagueInGenericSearchSuggestionQuickResult(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            listener.unFavoriteLeagueInGenericSearchSuggestionQuickResult(leagueId);
        }
    }

    @Override
    public void unFavoriteLeagueInGenericSearch(String leagueId) {
        for (LeagueFavoriteListener listener : listeners) {
            // Null ids are not checked in any forwarder here and reach each listener as given.
            // Registering a listener from inside a callback would make this for-each iterator
            // throw ConcurrentModificationException.
            listener.unFavoriteLeagueInGenericSearch(leagueId);
        }
    }
}
