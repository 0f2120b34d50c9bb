package app.analytics2;

import app.teamtabs.TeamSquadTab;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each TeamSquadTab event to every added implementation, in the order they were added.
 */
public final class TeamSquadTabAnalyticsDispatcher implements TeamSquadTab {

    /**
     * A plain ArrayList with no removal, so an instance added twice receives each event twice.
     */
    private final ArrayList<TeamSquadTab> listeners = new ArrayList<>();

    /**
     * Add Implementation of Analytics
     * @param  teamSquadTabAnalytics of type TeamSquadTab
     */
    public final void addImplementation(TeamSquadTab teamSquadTabAnalytics){
        Intrinsics.checkParameterIsNotNull(teamSquadTabAnalytics, "teamSquadTabAnalytics");
        listeners.add(teamSquadTabAnalytics);
    }

    /**
     * When user If selected Some Tap on team page
     * @param pageId of team page
     * @param tabName in Squad tab
     */

    @Override
    public void squadTabSelected(String pageId, String tabName) {
        // With nothing added the event is dropped, and an exception from one listener stops the
        // rest.
        for (TeamSquadTab TeamSquadTabAnalyticsInstance : listeners)
            TeamSquadTabAnalyticsInstance.squadTabSelected(pageId,tabName);
    }

    /**
     * Select Any player Item Card in (coaches or Players) Recycler view
     * @param playerId of Player in team information Page
     */
    @Override
    public void teamSquadItemSelect(String playerId) {
        for (TeamSquadTab TeamSquadTabAnalyticsInstance : listeners)
            TeamSquadTabAnalyticsInstance.teamSquadItemSelect(playerId);
    }

}
