package app.analytics2;

import app.teamtabs.CalleRixTab;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards CalleRixTab events to each added implementation in the order they were added.
 */
public final class CalleRixTabAnalyticsDispatcher implements CalleRixTab {

    /**
     * Unsynchronized and append-only. Duplicates are kept and each one is called.
     */
    private final ArrayList<CalleRixTab> listeners = new ArrayList<>();

    /**
     * Add Implementation of Analytics
     * @param  calleRixTabAnalytics of type CalleRixTab
     */
    public final void addImplementation(CalleRixTab calleRixTabAnalytics){
        Intrinsics.checkParameterIsNotNull(calleRixTabAnalytics, "calleRixTabAnalytics");
        listeners.add(calleRixTabAnalytics);
    }

    /**
     * When the Trophies Tab Selected When Page is Current
     * @param pageId of team
     * @param tabName of tab of team
     */
    @Override
    public void trophiesTabSelected(String pageId, String tabName) {
        // An exception thrown by one listener skips all listeners after it.
        for (CalleRixTab CalleRixTabAnalyticsInstance : listeners)
            CalleRixTabAnalyticsInstance.trophiesTabSelected(pageId,tabName);
    }

    /**
     *  League Selection
     * @param teamId
     */
    @Override
    public void leagueSelectionInTrophies(String teamId) {
        // Whatever id arrives is forwarded unchanged as the league selection argument.
        for (CalleRixTab CalleRixTabAnalyticsInstance : listeners)
            CalleRixTabAnalyticsInstance.leagueSelectionInTrophies(teamId);
    }

    /**
     *  Team Trophie  Selection in Big View Header
     * @param teamId
     */
    @Override
    public void winnerTeamSelectionInTrophies(String teamId) {
        // Winner and runner-up are separate events, and each carries only a team id.
        for (CalleRixTab CalleRixTabAnalyticsInstance : listeners)
            CalleRixTabAnalyticsInstance.winnerTeamSelectionInTrophies(teamId);

    }

    /**
     * Runner-up Team Selection in Trophies
     * @param teamId of this team
     */
    @Override
    public void runnerTeamSelectionInTrophies(String teamId) {
        for (CalleRixTab CalleRixTabAnalyticsInstance : listeners)
            CalleRixTabAnalyticsInstance.runnerTeamSelectionInTrophies(teamId);
    }

}
