/*
 * Acts as the team navigator. Each tab accessor returns a newly created listener object cast to
 * that tab's type, so callers never share a tab instance between calls. Only teamSelected sends
 * analytics, a "view_item" event with category "team" and the given id and name.
 */
package analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.TeamNavigator;
import app.teamtablisteners.MatchesListener;
import app.teamtablisteners.OverviewListener;
import app.teamtablisteners.SquadListener;
import app.teamtablisteners.StandingsListener;
import app.teamtablisteners.TeamNewsListener;
import app.teamtablisteners.TransferListener;
import app.teamtablisteners.TrophiesListener;
import app.teamtabs.TeamMatchesTab;
import app.teamtabs.TeamNewsTab;
import app.teamtabs.TeamOverviewTab;
import app.teamtabs.TeamSquadTab;
import app.teamtabs.TeamStandingTab;
import app.teamtabs.TeamTransferTab;
import app.teamtabs.TeamTrophiesTab;

public final class TeamTracker implements TeamNavigator {
   @Override
   public TeamMatchesTab teamMatchesTab() {
      // A fresh listener is created on each call; any state it keeps is lost when the caller drops
      // it.
      return (TeamMatchesTab)(new MatchesListener());
   }

   @Override
   public TeamNewsTab teamNewsTab() {
      return (TeamNewsTab)(new TeamNewsListener());
   }

   @Override
   public TeamOverviewTab teamOverViewTab() {
      return (TeamOverviewTab)(new OverviewListener());
   }

   @Override
   public TeamSquadTab teamSquadTab() {
      return (TeamSquadTab)(new SquadListener());
   }

   @Override
   public TeamStandingTab teamStandingTab() {
      return (TeamStandingTab)(new StandingsListener());
   }

   @Override
   public TeamTransferTab teamTransferTab() {
      return (TeamTransferTab)(new TransferListener());
   }

   @Override
   public TeamTrophiesTab teamTrophiesTab() {
      return (TeamTrophiesTab)(new TrophiesListener());
   }

   /**
    * Worked example: teamSelected("t1", "Team A") sends view_item with string_item_category=team,
    * string_item_id=t1 and string_item_name=Team A.
    */
   @Override
   public void teamSelected(String teamId, String team) {
      AnalyticsBundle bundle = new AnalyticsBundle();
      bundle.putString("item_category", "team");
      bundle.putString("item_id", teamId);
      bundle.putString("item_name", team);
      EventTracker.INSTANCE.track("view_item", bundle.getBundle());
   }
}
