/*
 * Sends a "view_item" event with category "player" and the given id and name when a player is
 * viewed; the other player callbacks send no event.
 */
package analytics;

import app.analytics5.AnalyticsBundle;


public final class PlayerTracker implements app.analytics5.PlayerTracker {
   @Override
   public void playerView(String playerId, String name) {
      AnalyticsBundle bundle = new AnalyticsBundle();
      bundle.putString("item_category", "player");
      bundle.putString("item_id", playerId);
      bundle.putString("item_name", name);
      // EventTracker prefixes these keys, giving for instance string_item_id and string_item_name.
      EventTracker.INSTANCE.track("view_item", bundle.getBundle());
   }

   @Override
   public void playerAbout(String id, String name) {
   }

   @Override
   public void playerAboutTeamSelection(String teamId) {
   }

   @Override
   public void playerStat(String id, String name) {
   }

   @Override
   public void playerStatLeagueSelect(String leagueId) {
   }

   @Override
   public void playerTransfer(String playerId, String playerName) {
   }

   @Override
   public void playerTransferFromTeamSelection(String teamId) {
   }

   @Override
   public void playerTransferToTeamSelection(String teamId) {
   }
}
