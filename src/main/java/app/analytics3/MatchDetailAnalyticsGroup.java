/*
 * Relays match-detail events to every MatchDetailTracker registered with addImplementation,
 * invoking them one after another in registration order. Each event method passes its argument
 * through untouched, whether an id string or an ApiResponse, and only matchNewsItemSelection
 * checks an argument for null. An empty list makes every event a no-op, and an exception from one
 * tracker ends the loop before the remaining ones run.
 */
package app.analytics3;

import androidx.annotation.NonNull;

import app.analytics5.MatchDetailTracker;
import app.news.binder.NewsItemType;

import sports.model.ApiResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MatchDetailAnalyticsGroup implements MatchDetailTracker {

    /**
     * Append-only list of delegates. Duplicates are kept, so the same tracker registered twice is
     * called twice per event.
     */
    private final ArrayList<MatchDetailTracker> implementations = new ArrayList<MatchDetailTracker>();

    @Override
    public void matchPredictionSelect(String matchId) {
        // matchId is not null-checked, so a null id reaches every tracker as is.
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchPredictionSelect(matchId);
        }
    }

    @Override
    public void matchEventLeagueSelection(String matchId) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchEventLeagueSelection(matchId);
        }
    }

    @Override
    public void matchStatsView(ApiResponse data) {
        // The same ApiResponse reference goes to each tracker in turn, so any change one tracker
        // makes to it is visible to the trackers after it.
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchStatsView(data);
        }
    }

    @Override
    public void matchLiveActionView(ApiResponse data) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchLiveActionView(data);
        }
    }

    @Override
    public void matchLiveActionPlayerItem(String playerId) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchLiveActionPlayerItem(playerId);
        }
    }

    @Override
    public void matchStandingsViewItem(ApiResponse data) {
        for (MatchDetailTracker implementation : implementations) {
            // Standings views forward the response object the same way as matchStatsView, as one
            // shared reference for all trackers.
            implementation.matchStandingsViewItem(data);

        }
    }

    @Override
    public void matchStandingsKnockoutSelection(String value) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchStandingsKnockoutSelection(value);
        }
    }

    @Override
    public void matchHead2HeadMatchItemItem(String matchId) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchHead2HeadMatchItemItem(matchId);
        }
    }

    @Override
    public void matchView(ApiResponse data) {
        // As with the other ApiResponse events, a null response is passed on to every tracker
        // rather than rejected here.
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchView(data);
        }
    }

    @Override
    public void matchHeaderHomeTeamSelection(String teamId) {
        // Home and away team selections are separate events carrying only the team id, so trackers
        // tell the side apart by which method is called.
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchHeaderHomeTeamSelection(teamId);
        }
    }

    @Override
    public void matchHeaderAwayTeamSelection(String teamId) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchHeaderAwayTeamSelection(teamId);
        }
    }

    @Override
    public void matchHeaderPrediction(String situation) {
        // situation is forwarded as an opaque string; no value is checked or mapped before it
        // reaches the trackers.
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchHeaderPrediction(situation);
        }
    }

    @Override
    public void matchEvents(ApiResponse data) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchEvents(data);
        }
    }

    @Override
    public void matchEventTeamSelectionForms(String teamId) {
        // Forms and ranking selections share the team-id signature but are separate events, each
        // reaching every tracker.
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchEventTeamSelectionForms(teamId);
        }
    }

    @Override
    public void matchEventTeamSelectionRanking(String teamId) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchEventTeamSelectionRanking(teamId);
        }

    }

    @Override
    public void matchPredictionView(ApiResponse data) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchPredictionView(data);
        }
    }

    @Override
    public void matchLineUpsViewItem(ApiResponse data) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchLineUpsViewItem(data);
        }
    }

    @Override
    public void matchLineUpSelection(String matchId) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchLineUpSelection(matchId);
        }
    }

    @Override
    public void matchLineUpPlayerSelectionField(String matchId) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchLineUpPlayerSelectionField(matchId);
        }
    }

    @Override
    public void matchLineUpPlayerSelectionList(String playerId) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchLineUpPlayerSelectionList(playerId);
        }
    }

    @Override
    public void matchStandingsTeamSelection(String teamId) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchStandingsTeamSelection(teamId);
        }
    }

    @Override
    public void matchHead2HeadViewItem(ApiResponse data) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchHead2HeadViewItem(data);
        }
    }

    @Override
    public void matchNewsViewItem(ApiResponse data) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchNewsViewItem(data);
        }
    }

    @Override
    public void matchNewsItemSelection(String newsId, @NonNull NewsItemType newsItemType) {
        // newsItemType is the one argument this class checks. A null fails here before any tracker
        // is called, so no tracker sees a partial broadcast; newsId is not checked.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchNewsItemSelection(newsId, newsItemType);
        }
    }

    @Override
    public void matchCommentsViewItem(ApiResponse data) {
        for (MatchDetailTracker implementation : implementations) {
            implementation.matchCommentsViewItem(data);
        }
    }

    @Override
    public void matchPageLiveActionPlayIconTapped(ApiResponse data) {
        // Play-icon taps also forward the full ApiResponse rather than an id, so every tracker
        // receives the same response object.
        for (final MatchDetailTracker implementation : implementations) {
            implementation.matchPageLiveActionPlayIconTapped(data);
        }
    }

    public final void addImplementation(@NonNull MatchDetailTracker matchDetailAnalytics) {
        // Null registration is refused here, keeping every list element non-null for the loops
        // above. Registering while an event loop runs would make the ArrayList iterator throw
        // ConcurrentModificationException.
        Intrinsics.checkParameterIsNotNull(matchDetailAnalytics, "matchDetailAnalytics");
        implementations.add(matchDetailAnalytics);
    }

}
