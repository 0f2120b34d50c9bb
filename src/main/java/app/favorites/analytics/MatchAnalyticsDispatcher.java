/*
 * Broadcasts match favorite and unfavorite events to every MatchFavoriteListener attached through
 * addImplementation, letting callers treat the whole set as one listener. Events carry app objects
 * rather than plain ids: MatchItem for most pages, MatchRow for the team and league pages, plus a
 * PlayerItem or a second MatchItem in a few cases. Each callback loops over the shared listeners
 * list in registration order and hands the same references to each handler. The class holds no
 * other state and returns nothing.
 */
package app.favorites.analytics;

import app.match.MatchRow;

import app.model3.MatchItem;
import app.model3.PlayerItem;

import favorites.MatchFavoriteListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MatchAnalyticsDispatcher implements MatchFavoriteListener {
    /**
     * Filled only by addImplementation and never pruned; insertion order fixes the order in which
     * handlers are called, and a duplicate entry is called once per entry.
     */
    private final ArrayList<MatchFavoriteListener> listeners = new ArrayList<>();

    public final void addImplementation(MatchFavoriteListener favoriteMatchAnalytics) {
        // Throws on null before the list changes, keeping every element non-null for the dispatch
        // loops.
        Intrinsics.checkParameterIsNotNull(favoriteMatchAnalytics, "favoriteMatchAnalytics");
        listeners.add(favoriteMatchAnalytics);
    }

    @Override
    public void favoriteSelfMatchInMatchPage(MatchItem match) {
        // The same MatchItem reference goes to every listener, so a change one handler makes to it
        // is visible to the handlers after it. An exception from any handler ends the loop and
        // skips the rest.
        for (MatchFavoriteListener listener : listeners) {
            listener.favoriteSelfMatchInMatchPage(match);
        }
    }

    @Override
    public void favoriteOtherMatchInMatchPage(MatchItem match, MatchItem otherMatch) {
        for (MatchFavoriteListener listener : listeners) {
            // Argument order is kept as received: for favoriteOtherMatchInMatchPage(m1, m2) each
            // listener gets m1 as match and m2 as otherMatch.
            listener.favoriteOtherMatchInMatchPage(match, otherMatch);
        }
    }

    @Override
    public void favoriteMatchInTeamPage(MatchRow matchRow, String teamId) {
        for (MatchFavoriteListener listener : listeners) {
            // Team and league page events pass a MatchRow instead of a MatchItem; the dispatcher
            // does no conversion between the two and forwards the row with the team id beside it.
            listener.favoriteMatchInTeamPage(matchRow, teamId);
        }
    }

    @Override
    public void unFavoriteMatchInTeamPage(MatchRow matchRow, String teamId) {
        // This unfavorite sits among the favorite callbacks, but declaration order has no effect
        // on dispatch; each method is independent and only its name tells listeners the action.
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteMatchInTeamPage(matchRow, teamId);
        }
    }

    @Override
    public void favoriteMatchInLeaguePage(MatchRow matchRow) {
        // The league page event carries only the row, with no league id passed alongside.
        for (MatchFavoriteListener listener : listeners) {
            listener.favoriteMatchInLeaguePage(matchRow);
        }
    }

    @Override
    public void favoriteMatchInPlayerPage(MatchItem match, PlayerItem player) {
        for (MatchFavoriteListener listener : listeners) {
            // The PlayerItem is forwarded as is next to the match, with no null check, like every
            // argument here.
            listener.favoriteMatchInPlayerPage(match, player);
        }
    }

    @Override
    public void favoriteMatchInCalendarPage(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.favoriteMatchInCalendarPage(match);
        }
    }

    @Override
    public void favoriteMatchInNewsPage(MatchItem match, String newsId) {
        for (MatchFavoriteListener listener : listeners) {
            listener.favoriteMatchInNewsPage(match, newsId);
        }
    }

    @Override
    public void favoriteMatchInSuggestionTrending(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.favoriteMatchInSuggestionTrending(match);
        }
    }

    @Override
    public void favoriteMatchInSuggestionSearch(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.favoriteMatchInSuggestionSearch(match);
        }
    }

    @Override
    public void favoriteMatchInGenericSearchSuggestionTrending(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.favoriteMatchInGenericSearchSuggestionTrending(match);
        }
    }

    @Override
    public void favoriteMatchInGenericSearchSuggestionQuickResult(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.favoriteMatchInGenericSearchSuggestionQuickResult(match);
        }
    }

    @Override
    public void favoriteMatchInGenericSearch(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.favoriteMatchInGenericSearch(match);
        }
    }

    @Override
    public void unFavoriteSelfMatchInMatchPage(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            // Unfavorite forwarders mirror their favorite counterparts with identical arguments;
            // calling one never triggers the other.
            listener.unFavoriteSelfMatchInMatchPage(match);
        }
    }

    @Override
    public void unFavoriteOtherMatchInMatchPage(MatchItem match, MatchItem otherMatch) {
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteOtherMatchInMatchPage(match, otherMatch);
        }
    }

    @Override
    public void unFavoriteMatchInLeaguePage(MatchRow matchRow) {
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteMatchInLeaguePage(matchRow);
        }
    }

    @Override
    public void unFavoriteMatchInPlayerPage(MatchItem match, PlayerItem player) {
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteMatchInPlayerPage(match, player);
        }
    }

    @Override
    public void unFavoriteMatchInCalendarPage(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteMatchInCalendarPage(match);
        }
    }

    @Override
    public void unFavoriteMatchInNewsPage(MatchItem match, String newsId) {
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteMatchInNewsPage(match, newsId);
        }
    }

    @Override
    public void unFavoriteMatchInSuggestionTrending(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteMatchInSuggestionTrending(match);
        }
    }

    @Override
    public void unFavoriteMatchInSuggestionSearch(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteMatchInSuggestionSearch(match);
        }
    }

    @Override
    public void unFavoriteMatchInGenericSearchSuggestionTrending(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteMatchInGenericSearchSuggestionTrending(match);
        }
    }

    @Override
    public void unFavoriteMatchInGenericSearchSuggestionQuickResult(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            listener.unFavoriteMatchInGenericSearchSuggestionQuickResult(match);
        }
    }

    @Override
    public void unFavoriteMatchInGenericSearch(MatchItem match) {
        for (MatchFavoriteListener listener : listeners) {
            // Adding a listener from inside any of these callbacks would make the for-each
            // iterator throw ConcurrentModificationException on its next step.
            listener.unFavoriteMatchInGenericSearch(match);
        }
    }
}
