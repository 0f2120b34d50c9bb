package app.analytics5;

import team.TeamMatchesTab;
import team.TeamNewsTab;
import team.TeamOverviewTab;
import team.TeamSquadTab;
import team.TeamStandingTab;
import team.TeamTransferTab;
import team.TeamTrophiesTab;

/**
 * teamSelected records id and name together. The other methods return the listener object for each
 * team tab.
 */
public interface TeamNavigator {
    public void teamSelected(String teamId, String teamName);

    public TeamOverviewTab teamOverViewTab();
    public TeamTransferTab teamTransferTab();
    public TeamNewsTab teamNewsTab();
    public TeamMatchesTab teamMatchesTab();
    public TeamStandingTab teamStandingTab();
    public TeamSquadTab teamSquadTab();
    public TeamTrophiesTab calleRixTab();
}
