package app.analytics2;

import app.teamtabs.TeamTrophiesTab;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards TeamTrophiesTab events to each added implementation in the order they were added.
 */
public final class TeamTrophiesTabAnalyticsDispatcher implements TeamTrophiesTab {

    /**
     * Unsynchronized and append-only. Duplicates are kept and each one is called.
     */
    private final ArrayList<TeamTrophiesTab> listeners = new ArrayList<>();

    /**
     * Add Implementation of Analytics
     * @param  teamTrophiesTabAnalytics of type TeamTrophiesTab
     */
    public final void addImplementation(TeamTrophiesTab teamTrophiesTabAnalytics){
        Intrinsics.checkParameterIsNotNull(teamTrophiesTabAnalytics, "teamTrophiesTabAnalytics");
        listeners.add(teamTrophiesTabAnalytics);
    }

    /**
     * When the Trophies Tab Selected When Page is Current
     * @param pageId of team
     * @param tabName of tab of team
     */
    @Override
    public void trophiesTabSelected(String pageId, String tabName) {
        // An exception thrown by one listener skips all listeners after it.
        for (TeamTrophiesTab TeamTrophiesTabAnalyticsInstance : listeners)
            TeamTrophiesTabAnalyticsInstance.trophiesTabSelected(pageId,tabName);
    }

    /**
     *  League Selection
     * @param teamId
     */
    @Override
    public void leagueSelectionInTrophies(String teamId) {
        // Whatever id arrives is forwarded unchanged as the league selection argument.
        for (TeamTrophiesTab TeamTrophiesTabAnalyticsInstance : listeners)
            TeamTrophiesTabAnalyticsInstance.leagueSelectionInTrophies(teamId);
    }

    /**
     *  Team Trophie  Selection in Big View Header
     * @param teamId
     */
    @Override
    public void winnerTeamSelectionInTrophies(String teamId) {
        // Winner and runner-up are separate events, and each carries only a team id.
        for (TeamTrophiesTab TeamTrophiesTabAnalyticsInstance : listeners)
            TeamTrophiesTabAnalyticsInstance.winnerTeamSelectionInTrophies(teamId);

    }

    /**
     * Runner-up Team Selection in Trophies
     * @param teamId of this team
     */
    @Override
    public void runnerTeamSelectionInTrophies(String teamId) {
        for (TeamTrophiesTab TeamTrophiesTabAnalyticsInstance : listeners)
            TeamTrophiesTabAnalyticsInstance.runnerTeamSelectionInTrophies(teamId);
    }

}
