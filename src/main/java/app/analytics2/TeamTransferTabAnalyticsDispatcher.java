package app.analytics2;

import app.teamtabs.TeamTransferTab;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards TeamTransferTab events to each added implementation, in registration order.
 */
public final class TeamTransferTabAnalyticsDispatcher implements TeamTransferTab {

    /**
     * Append-only ArrayList. An instance added twice hears every event twice, and adding during a
     * dispatch may throw ConcurrentModificationException.
     */
    private final ArrayList<TeamTransferTab> listeners = new ArrayList<>();

    /**
     * Add Implementation of Analytics
     * @param  teamTransferTabAnalytics of type TeamTransferTab
     */
    public final void addImplementation(TeamTransferTab teamTransferTabAnalytics){
        Intrinsics.checkParameterIsNotNull(teamTransferTabAnalytics, "teamTransferTabAnalytics");
        listeners.add(teamTransferTabAnalytics);
    }

    /**
     * when User Select The Transfer Tab
     * @param pageId
     * @param tabName
     */
    @Override
    public void transferTabSelected(String pageId, String tabName) {
        // With no implementations added, this loop does nothing.
        for (TeamTransferTab TeamTransferTabAnalyticsInstance : listeners)
            TeamTransferTabAnalyticsInstance.transferTabSelected(pageId,tabName);
    }

    /**
     * Selection of season
     * @param seasonId
     */
    @Override
    public void seasonSelectionTransfer(String seasonId) {
        // The season id passes through unchanged to each listener.
        for (TeamTransferTab TeamTransferTabAnalyticsInstance : listeners)
            TeamTransferTabAnalyticsInstance.seasonSelectionTransfer(seasonId);

    }

    /**
     * Filter selection clicked In All , Loan , Transfer , Free Agent
     * @param filter we filter on
     */
    @Override
    public void filterSelectInTransfer(String filter) {
        // The filter string is forwarded as is. Nothing here checks it against the listed filter
        // names.
        for (TeamTransferTab TeamTransferTabAnalyticsInstance : listeners)
            TeamTransferTabAnalyticsInstance.filterSelectInTransfer(filter);
    }

    /**
     * any Row item selected in recycler view from- to team
     * @param teamId to or from
     */
    @Override
    public void toTeamSelectionInTransfer(String teamId) {
        // Destination and origin team selections use separate methods, this one for the
        // destination and fromTeamSelectionInTransfer for the origin.
        for (TeamTransferTab TeamTransferTabAnalyticsInstance : listeners)
            TeamTransferTabAnalyticsInstance.toTeamSelectionInTransfer(teamId);
    }

    /**
     * when player selection in recycler view player Item
     * @param playerId expect any player Icon or Info View
     */
    @Override
    public void playerSelectionInTransfer(String playerId) {
        // An exception from one listener stops delivery to the listeners after it.
        for (TeamTransferTab TeamTransferTabAnalyticsInstance : listeners)
            TeamTransferTabAnalyticsInstance.playerSelectionInTransfer(playerId);
    }

    /**
     * Any row item Selected in team page
     * @param teamId From team
     */
    @Override
    public void fromTeamSelectionInTransfer(String teamId) {
        for (TeamTransferTab TeamTransferTabAnalyticsInstance : listeners)
            TeamTransferTabAnalyticsInstance.fromTeamSelectionInTransfer(teamId);


    }
}
