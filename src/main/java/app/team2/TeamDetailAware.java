/*
 * Callback for controllers that take the team page after the factory creates them.
 */
package app.team2;

import app.team.TeamInfoPage;

public interface TeamDetailAware {
    void applyTeamDetail(TeamInfoPage teamInfoPage);
}
