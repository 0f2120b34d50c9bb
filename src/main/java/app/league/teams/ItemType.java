/*
 * View types for list rows, each with a fixed integer id that the adapter uses as the RecyclerView
 * view type.
 */
package app.league.teams;

public enum ItemType {

      /**
       * TEAM is 0, and TeamsAdapter falls back to a team holder for any id not matching an ad.
       */
      TEAM(0), ADS_1(1), ADS_2(2), ADS_3(3), ADS_4(4);
      private final int id;

      ItemType(int id) {
            this.id = id;
      }

      public final int getId() {
            return id;
      }
}
