/*
 * Forwards team favorite and unfavorite events to every TeamFavoriteListener attached with
 * addImplementation, so callers can notify many handlers through one listener. Each callback
 * carries the team id, plus for page events the id of the league, player, match, news item or
 * other team involved, and passes them on without change. Dispatch is a plain loop over the shared
 * listeners list in the order handlers were added; the class keeps no other state.
 */
package app.favorites.analytics;

import java.util.ArrayList;

import favorites.TeamFavoriteListener;

import kotlin.jvm.internal.Intrinsics;

public final class TeamAnalyticsDispatcher implements TeamFavoriteListener {
    /**
     * Grows only through addImplementation and is never cleared; a handler added twice gets every
     * event twice.
     */
    private final ArrayList<TeamFavoriteListener> listeners = new ArrayList<>();

    /**
     * Handlers attached here receive only events raised afterwards.
     */
    public final void addImplementation(TeamFavoriteListener favoriteTeamAnalytics) {
        // Null is rejected before the add, so every stored element can be called without a check.
        Intrinsics.checkParameterIsNotNull(favoriteTeamAnalytics, "favoriteTeamAnalytics");
        listeners.add(favoriteTeamAnalytics);
    }

    @Override
    public void favoriteTeamInQuickSetting(String teamId) {
        // Calls run one by one on the caller's thread; a throwing handler stops the loop and
        // leaves later handlers without the event.
        for (TeamFavoriteListener listener : listeners) {
            listener.favoriteTeamInQuickSetting(teamId);
        }
    }

    @Override
    public void favoriteSelfTeamInTeamPage(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            // The team page has two cases: a self event carries just teamId, while the other-team
            // event below adds a second id.
            listener.favoriteSelfTeamInTeamPage(teamId);
        }
    }

    @Override
    public void favoriteOtherTeamInTeamPage(String teamId, String otherTeamId) {
        for (TeamFavoriteListener listener : listeners) {
            // Both ids keep their order: with handlers A then B, favoriteOtherTeamInTeamPage("T1",
            // "T2") calls A("T1", "T2") then B("T1", "T2").
            listener.favoriteOtherTeamInTeamPage(teamId, otherTeamId);
        }
    }

    @Override
    public void favoriteTeamInLeaguePage(String teamId, String leagueId) {
        for (TeamFavoriteListener listener : listeners) {
            // For league, player, match and news pages the team id comes first and the context id
            // second.
            listener.favoriteTeamInLeaguePage(teamId, leagueId);
        }
    }

    @Override
    public void favoriteTeamInPlayerPage(String teamId, String playerId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.favoriteTeamInPlayerPage(teamId, playerId);
        }
    }

    @Override
    public void favoriteTeamInMatchPage(String teamId, String matchId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.favoriteTeamInMatchPage(teamId, matchId);
        }
    }

    @Override
    public void favoriteTeamInNewsPage(String teamId, String newsId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.favoriteTeamInNewsPage(teamId, newsId);
        }
    }

    @Override
    public void favoriteTeamInSuggestionTrending(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            // Suggestion and search origins are told apart only by which method is called; the
            // single id is the same in each.
            listener.favoriteTeamInSuggestionTrending(teamId);
        }
    }

    @Override
    public void favoriteTeamInSuggestionSearch(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.favoriteTeamInSuggestionSearch(teamId);
        }
    }

    @Override
    public void favoriteTeamInGenericSearchSuggestionTrending(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.favoriteTeamInGenericSearchSuggestionTrending(teamId);
        }
    }

    @Override
    public void favoriteTeamInGenericSearchSuggestionQuickResult(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.favoriteTeamInGenericSearchSuggestionQuickResult(teamId);
        }
    }

    @Override
    public void favoriteTeamInGenericSearch(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.favoriteTeamInGenericSearch(teamId);
        }
    }

    @Override
    public void unFavoriteTeamInQuickSetting(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            // Every unfavorite forwarder mirrors a favorite one in arguments and loop; neither
            // calls the other.
            listener.unFavoriteTeamInQuickSetting(teamId);
        }
    }

    @Override
    public void unFavoriteSelfTeamInTeamPage(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.unFavoriteSelfTeamInTeamPage(teamId);
        }
    }

    @Override
    public void unFavoriteOtherTeamInTeamPage(String teamId, String otherTeamId) {
        for (TeamFavoriteListener listener : listeners) {
            // Unfavoriting another team from a team page keeps the same (teamId, otherTeamId)
            // order as the favorite event.
            listener.unFavoriteOtherTeamInTeamPage(teamId, otherTeamId);
        }
    }

    @Override
    public void unFavoriteTeamInLeaguePage(String teamId, String leagueId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.unFavoriteTeamInLeaguePage(teamId, leagueId);
        }
    }

    @Override
    public void unFavoriteTeamInPlayerPage(String teamId, String playerId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.unFavoriteTeamInPlayerPage(teamId, playerId);
        }
    }

    @Override
    public void unFavoriteTeamInMatchPage(String teamId, String matchId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.unFavoriteTeamInMatchPage(teamId, matchId);
        }
    }

    @Override
    public void unFavoriteTeamInNewsPage(String teamId, String newsId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.unFavoriteTeamInNewsPage(teamId, newsId);
        }
    }

    @Override
    public void unFavoriteTeamInSuggestionTrending(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.unFavoriteTeamInSuggestionTrending(teamId);
        }
    }

    @Override
    public void unFavoriteTeamInSuggestionSearch(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.unFavoriteTeamInSuggestionSearch(teamId);
        }
    }

    @Override
    public void unFavoriteTeamInGenericSearchSuggestionTrending(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.unFavoriteTeamInGenericSearchSuggestionTrending(teamId);
        }
    }

    @Override
    public void unFavoriteTeamInGenericSearchSuggestionQuickResult(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            listener.unFavoriteTeamInGenericSearchSuggestionQuickResult(teamId);
        }
    }

    @Override
    public void unFavoriteTeamInGenericSearch(String teamId) {
        for (TeamFavoriteListener listener : listeners) {
            // Ids are not checked for null here. Adding a handler from within a callback would
            // make the for-each iterator throw ConcurrentModificationException.
            listener.unFavoriteTeamInGenericSearch(teamId);
        }
    }
}
