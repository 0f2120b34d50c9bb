package app.analytics2;

import app.teamtabs.TeamOverviewTab;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards TeamOverviewTab events to each added implementation, first added first called.
 */
public final class TeamOverviewTabAnalyticsDispatcher implements TeamOverviewTab {

    /**
     * Registration only grows, and no method here removes an implementation.
     */
    private final ArrayList<TeamOverviewTab> listeners = new ArrayList<>();

    /**
     * Add Implementation of Analytics
     * @param  teamOverViewTabAnalytics of type TeamOverviewTab
     */
    public final void addImplementation(TeamOverviewTab teamOverViewTabAnalytics){
        Intrinsics.checkParameterIsNotNull(teamOverViewTabAnalytics, "teamOverViewTabAnalytics");
        listeners.add(teamOverViewTabAnalytics);
    }

    /**
     * When User Select The Team Page
     * @param pageId
     * @param tabName
     */
    @Override
    public void overViewTabSelected(String pageId, String tabName) {

        // With no implementations the event does nothing. One instance added twice receives it
        // twice.
        for (TeamOverviewTab TeamOverViewTabAnalyticsInstance : listeners)
            TeamOverViewTabAnalyticsInstance.overViewTabSelected(pageId,tabName);

    }

    /**
     * Select Next Match Card Item
     * @param matchId
     */
    @Override
    public void nextMatchSelected(String  matchId ) {
        // The match id is forwarded unchanged to every listener.
        for (TeamOverviewTab TeamOverViewTabAnalyticsInstance : listeners)
            TeamOverViewTabAnalyticsInstance.nextMatchSelected(matchId);

    }

    /**
     *  Select latest match team Item
     * @param teamId of this Team
     */
    @Override
    public void latestMatchTeamSelected(String teamId) {
        for (TeamOverviewTab TeamOverViewTabAnalyticsInstance : listeners)
            TeamOverViewTabAnalyticsInstance.latestMatchTeamSelected(teamId);

    }

}
