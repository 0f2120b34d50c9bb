/*
 * Relays player favorite and unfavorite events to each PlayerFavoriteListener registered through
 * addImplementation, presenting the group to callers as a single listener. Every callback receives
 * the player id first, sometimes followed by the id of the team, league, match or news item in
 * view, and forwards them unchanged. The only state is the listeners list, which is appended to
 * and read in order by every loop.
 */
package app.favorites.analytics;

import java.util.ArrayList;

import favorites.PlayerFavoriteListener;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerAnalyticsDispatcher implements PlayerFavoriteListener {
    /**
     * Insertion order is dispatch order; entries are never removed, so a handler stays for the
     * dispatcher's lifetime, and one added twice is called twice per event.
     */
    private final ArrayList<PlayerFavoriteListener> listeners = new ArrayList<>();

    /**
     * Appending here is the only way to attach a handler; with nothing appended, every event below
     * is a no-op.
     */
    public final void addImplementation(PlayerFavoriteListener favoritePlayerAnalytics) {
        // Fails fast on null so the loops never hit a null element.
        Intrinsics.checkParameterIsNotNull(favoritePlayerAnalytics, "favoritePlayerAnalytics");
        listeners.add(favoritePlayerAnalytics);
    }

    @Override
    public void favoritePlayerInQuickSetting(String playerId) {
        // Handlers run synchronously on the caller's thread in list order; an exception from one
        // escapes this method and the remaining handlers miss the event.
        for (PlayerFavoriteListener listener : listeners) {
            listener.favoritePlayerInQuickSetting(playerId);
        }
    }

    @Override
    public void favoritePlayerInTeamPage(String playerId, String teamId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.favoritePlayerInTeamPage(playerId, teamId);
        }
    }

    @Override
    public void favoritePlayerInLeaguePage(String playerId, String leagueId) {
        for (PlayerFavoriteListener listener : listeners) {
            // The player id stays first and the league id second: with handlers A and B,
            // favoritePlayerInLeaguePage("P", "L") calls A("P", "L") then B("P", "L").
            listener.favoritePlayerInLeaguePage(playerId, leagueId);
        }
    }

    @Override
    public void favoritePlayerInPlayerPage(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            // Unlike the team and league page variants, the player page event passes only the
            // player id.
            listener.favoritePlayerInPlayerPage(playerId);
        }
    }

    @Override
    public void favoritePlayerInMatchPage(String playerId, String matchId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.favoritePlayerInMatchPage(playerId, matchId);
        }
    }

    @Override
    public void favoritePlayerInNewsPage(String playerId, String newsId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.favoritePlayerInNewsPage(playerId, newsId);
        }
    }

    @Override
    public void favoritePlayerInSuggestionTrending(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.favoritePlayerInSuggestionTrending(playerId);
        }
    }

    @Override
    public void favoritePlayerInSuggestionSearch(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            // Suggestion and search origins differ only by method, all carrying the same single
            // id.
            listener.favoritePlayerInSuggestionSearch(playerId);
        }
    }

    @Override
    public void favoritePlayerInGenericSearchSuggestionTrending(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.favoritePlayerInGenericSearchSuggestionTrending(playerId);
        }
    }

    @Override
    public void favoritePlayerInGenericSearchSuggestionQuickResult(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.favoritePlayerInGenericSearchSuggestionQuickResult(playerId);
        }
    }

    @Override
    public void favoritePlayerInGenericSearch(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.favoritePlayerInGenericSearch(playerId);
        }
    }

    @Override
    public void unFavoritePlayerInQuickSetting(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            // Each unfavorite forwarder takes the same arguments as its favorite twin and loops
            // the same way; neither triggers the other.
            listener.unFavoritePlayerInQuickSetting(playerId);
        }
    }

    @Override
    public void unFavoritePlayerInTeamPage(String playerId, String teamId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.unFavoritePlayerInTeamPage(playerId, teamId);
        }
    }

    @Override
    public void unFavoritePlayerInLeaguePage(String playerId, String leagueId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.unFavoritePlayerInLeaguePage(playerId, leagueId);
        }
    }

    @Override
    public void unFavoritePlayerInPlayerPage(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.unFavoritePlayerInPlayerPage(playerId);
        }
    }

    @Override
    public void unFavoritePlayerInMatchPage(String playerId, String matchId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.unFavoritePlayerInMatchPage(playerId, matchId);
        }
    }

    @Override
    public void unFavoritePlayerInNewsPage(String playerId, String newsId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.unFavoritePlayerInNewsPage(playerId, newsId);
        }
    }

    @Override
    public void unFavoritePlayerInSuggestionTrending(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.unFavoritePlayerInSuggestionTrending(playerId);
        }
    }

    @Override
    public void unFavoritePlayerInSuggestionSearch(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.unFavoritePlayerInSuggestionSearch(playerId);
        }
    }

    @Override
    public void unFavoritePlayerInGenericSearchSuggestionTrending(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.unFavoritePlayerInGenericSearchSuggestionTrending(playerId);
        }
    }

    @Override
    public void unFavoritePlayerInGenericSearchSuggestionQuickResult(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            listener.unFavoritePlayerInGenericSearchSuggestionQuickResult(playerId);
        }
    }

    @Override
    public void unFavoritePlayerInGenericSearch(String playerId) {
        for (PlayerFavoriteListener listener : listeners) {
            // Ids, null included, are passed through unchecked. Registering a handler during a
            // dispatch would make the for-each iterator throw ConcurrentModificationException.
            listener.unFavoritePlayerInGenericSearch(playerId);
        }
    }
}
