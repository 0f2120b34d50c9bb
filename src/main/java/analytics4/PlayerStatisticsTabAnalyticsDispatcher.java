/*
 * Fans out player-statistics tab events, tab selection, show-more, and player picks in the main
 * list or the expanded list, to every registered PlayerStatCallbacks in registration order.
 */
package analytics4;

import app.callbacks.PlayerStatCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStatisticsTabAnalyticsDispatcher implements PlayerStatCallbacks {
    /**
     * Insertion order is delivery order; the same listener may appear more than once and nothing
     * removes entries.
     */
    private final ArrayList<PlayerStatCallbacks> listeners = new ArrayList<>();

    public final void addImplementation(PlayerStatCallbacks leaguePlayerStatisticsTabAnalytics) {
        // A null listener throws here instead of failing later inside a forwarding loop.
        Intrinsics.checkParameterIsNotNull(leaguePlayerStatisticsTabAnalytics, "leaguePlayerStatisticsTabAnalytics");
        this.listeners.add(leaguePlayerStatisticsTabAnalytics);
    }

    @Override
    public void playerStatTabSelected(String aboutLeagueName, String aboutLeagueId) {
        for (PlayerStatCallbacks listener : this.listeners) {
            listener.playerStatTabSelected(aboutLeagueName,aboutLeagueId);
        }
    }

    @Override
    public void playerStatShowMore(String title) {
        // Arguments are not checked; a null title reaches each listener as is.
        for (PlayerStatCallbacks listener : this.listeners) {
            listener.playerStatShowMore(title);
        }
    }

    @Override
    public void playerStatPlayerSelected(String title) {
        for (PlayerStatCallbacks listener : this.listeners) {
            listener.playerStatPlayerSelected(title);
        }
    }

    @Override
    public void playerStatPlayerSelectedInShowMore(String playerName) {
        for (PlayerStatCallbacks listener : this.listeners) {
            listener.playerStatPlayerSelectedInShowMore(playerName);
        }
    }
}
