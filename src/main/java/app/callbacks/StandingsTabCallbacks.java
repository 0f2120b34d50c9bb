/*
 * Standings-tab callbacks for the tab, its inner tab titles, and team or match items.
 */
package app.callbacks;

public interface StandingsTabCallbacks {

    void standingTabSelected(String id, String name);

    void tabSelectedInStandingsTab(String tabTitle);

    void teamItemSelectedInStanding(String teamId);

    void matchItemSelectedInStanding(String matchtId);
}
