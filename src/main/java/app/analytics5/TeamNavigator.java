/*
 * Reports team selection by id and name and returns an object for each team tab. Tab objects are
 * fetched from here before their events are logged.
 */
package app.analytics5;

import app.teamtabs.TeamMatchesTab;
import app.teamtabs.TeamNewsTab;
import app.teamtabs.TeamOverviewTab;
import app.teamtabs.TeamSquadTab;
import app.teamtabs.TeamStandingTab;
import app.teamtabs.TeamTransferTab;
import app.teamtabs.TeamTrophiesTab;

public interface TeamNavigator {
    public void teamSelected(String teamId, String teamName);

    public TeamOverviewTab teamOverViewTab();
    public TeamTransferTab teamTransferTab();
    public TeamNewsTab teamNewsTab();
    public TeamMatchesTab teamMatchesTab();
    public TeamStandingTab teamStandingTab();
    public TeamSquadTab teamSquadTab();
    public TeamTrophiesTab teamTrophiesTab();
}
