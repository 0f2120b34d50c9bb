/*
 * Holds five favorite counts as strings and exposes them through the FavoriteStats accessors. The
 * SerializedName annotations map each accessor to a snake_case JSON key. equals, hashCode and
 * toString all cover the same five fields, so instances compare by content.
 */
package app.userstate;

import com.google.gson.annotations.SerializedName;

abstract class FavoriteCountsBase extends UserStats.FavoriteStats {
   /**
    * Each count is kept exactly as it was passed in, with no parsing or checking, so null or
    * non-numeric text survives unchanged.
    */
   private final String leagueCount;
   private final String teamCount;
   private final String playerCount;
   private final String matchCount;
   private final String newsCount;

   @Override
   @SerializedName("league_count")
   public String leagueCount() {
      return this.leagueCount;
   }

   @Override
   @SerializedName("team_count")
   public String teamCount() {
      return this.teamCount;
   }

   @Override
   @SerializedName("player_count")
   public String playerCount() {
      return this.playerCount;
   }

   @Override
   @SerializedName("match_count")
   public String matchCount() {
      return this.matchCount;
   }

   @Override
   @SerializedName("news_count")
   public String newsCount() {
      return this.newsCount;
   }

   @Override
   public String toString() {
      return "Favorite{leagueCount=" + leagueCount + ", teamCount=" + teamCount + ", playerCount=" + playerCount + ", matchCount=" + matchCount + ", newsCount=" + newsCount + "}";
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         // The comparison goes through the other object's accessors, not its fields, so any
         // FavoriteStats implementation with the same five values (nulls included) is equal to
         // this one.
         if (o instanceof UserStats.FavoriteStats) {
            UserStats.FavoriteStats that = (UserStats.FavoriteStats)o;
            if (this.leagueCount == null ? that.leagueCount() == null : this.leagueCount.equals(that.leagueCount())) {
               if (this.teamCount == null ? that.teamCount() == null : this.teamCount.equals(that.teamCount())) {
                  if (this.playerCount == null ? that.playerCount() == null : this.playerCount.equals(that.playerCount())) {
                     if (this.matchCount == null ? that.matchCount() == null : this.matchCount.equals(that.matchCount())) {
                        if (this.newsCount == null ? that.newsCount() == null : this.newsCount.equals(that.newsCount())) {
                           return true;
                        }
                     }
                  }
               }
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Multiplies, then XORs each field in the same order that equals checks them. A null field
      // contributes 0, and int overflow simply wraps, which does not matter for a hash.
      int h = 1;
      h *= 1000003;
      h ^= this.leagueCount == null ? 0 : this.leagueCount.hashCode();
      h *= 1000003;
      h ^= this.teamCount == null ? 0 : this.teamCount.hashCode();
      h *= 1000003;
      h ^= this.playerCount == null ? 0 : this.playerCount.hashCode();
      h *= 1000003;
      h ^= this.matchCount == null ? 0 : this.matchCount.hashCode();
      h *= 1000003;
      h ^= this.newsCount == null ? 0 : this.newsCount.hashCode();
      return h;
   }

   /**
    * Package-private, so only subclasses in this package create instances, and the values are
    * stored as given.
    */
   FavoriteCountsBase(String leagueCount, String teamCount, String playerCount, String matchCount, String newsCount) {
      this.leagueCount = leagueCount;
      this.teamCount = teamCount;
      this.playerCount = playerCount;
      this.matchCount = matchCount;
      this.newsCount = newsCount;
   }
}
