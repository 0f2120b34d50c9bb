package app.analytics3;

import java.util.ArrayList;

import app.analytics5.GenericSearchTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each generic-search event to every registered tracker, in registration order. The
 * arguments are passed on unchecked.
 */
public final class GenericSearchAnalyticsDispatcher implements GenericSearchTracker {

    private final ArrayList<GenericSearchTracker> implementations = new ArrayList<>();

    @Override public void genericSearchTeamResults() {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchTeamResults();
        }
    }

    @Override public void genericSearchPlayerResults() {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchPlayerResults();
        }
    }

    @Override public void genericSearchLeagueResults() {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchLeagueResults();
        }
    }

    @Override public void genericSearchNewsResults() {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchNewsResults();
        }
    }

    @Override public void genericSearchMatchResults() {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchMatchResults();
        }
    }

    @Override public void genericSearchTeamItemSelect(String teamId) {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchTeamItemSelect(teamId);
        }
    }

    @Override public void genericSearchPlayerItemSelect(String playerId) {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchPlayerItemSelect(playerId);
        }
    }

    @Override public void genericSearchLeagueItemSelect(String leagueId) {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchLeagueItemSelect(leagueId);
        }
    }

    @Override public void genericSearchNewsItemSelect(String newsId, String newsType) {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchNewsItemSelect(newsId, newsType);
        }
    }

    @Override public void genericSearchMatchItemSelect(String matchId) {
        for (GenericSearchTracker impl : implementations) {
            impl.genericSearchMatchItemSelect(matchId);
        }
    }

    @Override public void viewSearchResults(String searchKeyword) {
        for (GenericSearchTracker impl : implementations) {
            impl.viewSearchResults(searchKeyword);
        }
    }

    public final void addImplementation(GenericSearchTracker implementation) {
        Intrinsics.checkParameterIsNotNull(implementation, "implementation");
        implementations.add(implementation);
    }
}
