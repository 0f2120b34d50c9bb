package app.analytics2;

import app.teamtabs.TeamMatchesTab;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fans TeamMatchesTab events out to every added TeamMatchesTab. The interface, not the class name,
 * decides which events it carries.
 */
public final class TeamMatchesTabAnalyticsDispatcher implements TeamMatchesTab {

    /**
     * Unsynchronized list. Adding during a dispatch, from a listener or another thread, may throw
     * ConcurrentModificationException.
     */
    private final ArrayList<TeamMatchesTab> listeners = new ArrayList<>();

    /**
     * Add Implementation of Analytics
     * @param  teamMatchesTabAnalytics of type TeamMatchesTab
     */
    public final void addImplementation(TeamMatchesTab teamMatchesTabAnalytics){
        Intrinsics.checkParameterIsNotNull(teamMatchesTabAnalytics, "teamMatchesTabAnalytics");
        listeners.add(teamMatchesTabAnalytics);
    }

    /**
     * when User Select The Matches Tab In Current Team Page
     * @param pageId of team
     * @param tabName
     */
    @Override
    public void matchesTabSelected(String pageId, String tabName) {
        // Listeners are called in registration order, and an exception stops the later ones.
        for (TeamMatchesTab TeamMatchesTabAnalyticsInstance : listeners)
            TeamMatchesTabAnalyticsInstance.matchesTabSelected(pageId,tabName);
    }

    /**
     *  When user slect Any Sub Tab of Current Team Page
     * @param selectedTabIndex
     */
    @Override
    public void teamMatchTabSelect(Integer selectedTabIndex) {
        // The index is passed through unchanged, boxed and possibly null.
        for (TeamMatchesTab TeamMatchesTabAnalyticsInstance : listeners)
            TeamMatchesTabAnalyticsInstance.teamMatchTabSelect(selectedTabIndex);
    }

    /**
     * Select Any Match Card Item
     * @param matchId of Item
     */
    @Override
    public void matchItemSelectedInMatches(String matchId) {
        for (TeamMatchesTab TeamMatchesTabAnalyticsInstance : listeners)
            TeamMatchesTabAnalyticsInstance.matchItemSelectedInMatches(matchId);
    }

    /**
     * Select Any prediction Panel Match Item
     * @param matchId of Match
     */
    @Override
    public void predictionMatchItemSelectedInMatches(String matchId) {
        for (TeamMatchesTab TeamMatchesTabAnalyticsInstance : listeners)
            TeamMatchesTabAnalyticsInstance.predictionMatchItemSelectedInMatches(matchId);
    }

}
