package app.analytics2;

import app.teamtabs.TeamStandingTab;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards TeamStandingTab events to each added implementation, first added first called.
 */
public final class TeamStandingTabAnalyticsDispatcher implements TeamStandingTab {

    /**
     * Unsynchronized and never shrinks. Duplicates stay and each receives every event.
     */
    private final ArrayList<TeamStandingTab> listeners = new ArrayList<>();

    /**
     * Add Implementation of Analytics
     * @param teamStandingTabAnalytics of type TeamStandingTab
     */
     public final void addImplementation(TeamStandingTab teamStandingTabAnalytics){
         Intrinsics.checkParameterIsNotNull(teamStandingTabAnalytics, "teamStandingTabAnalytics");
         listeners.add(teamStandingTabAnalytics);
    }

    /**
     *  Select The Standings Tab When CurrentPage is Team Page
     * @param pageId of this team
     * @param tabName
     */
    @Override
    public void standingsTabSelected(String pageId, String tabName) {
        // The page-level tab selection is reported with both the page id and the tab name.
        for (TeamStandingTab TeamStandingTabAnalyticsInstance : listeners)
            TeamStandingTabAnalyticsInstance.standingsTabSelected(pageId,tabName);
    }

    /**
     * Select any Sub tab when page is team and tab is Standings
     * @param tabName
     */
    @Override
    public void tabSelectedInStandingsTab(String tabName) {
        // Sub-tab selection carries only the tab name, with no page id.
        for (TeamStandingTab TeamStandingTabAnalyticsInstance : listeners)
            TeamStandingTabAnalyticsInstance.tabSelectedInStandingsTab(tabName);

    }

    /**
     *  League Selection in current Table
     * @param  leagueId
     */
    @Override
    public void teamStandingLeagueSelection(String  leagueId) {
        // The league id is forwarded unchanged. An exception in one listener skips the rest.
        for (TeamStandingTab TeamStandingTabAnalyticsInstance : listeners)
            TeamStandingTabAnalyticsInstance.teamStandingLeagueSelection(leagueId);
    }

    /**
     * Team Selected
     * @param  teamId
     */
    @Override
    public void teamSelectInStanding(String  teamId) {
        // With no implementations added, the selection is silently dropped.
        for (TeamStandingTab TeamStandingTabAnalyticsInstance : listeners)
            TeamStandingTabAnalyticsInstance.teamSelectInStanding(teamId);
    }

    /**
     *  Select Team Latest Match Item
     * @param matchId
     */
    @Override
    public void matchSelectInStanding(String matchId) {
        // Reports a match id, unlike the team and league selections above.
        for (TeamStandingTab TeamStandingTabAnalyticsInstance : listeners)
            TeamStandingTabAnalyticsInstance.matchSelectInStanding(matchId);
    }



}
