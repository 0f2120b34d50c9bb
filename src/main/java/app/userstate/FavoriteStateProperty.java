/*
 * Keeps per-category favorite counters for an analytics user property and reports a tier built
 * from them. Each make...Favorite and make...UnFavorite call adds an action's count into a locally
 * stored running total for one of five categories. handle later adds the saved totals from
 * UserPropertiesManager, passes the five sums to FavoriteTierResolver and sends the result under
 * Favorite_state. resetParams writes all five local totals back to "0". Storage and sending use
 * the inherited restoreProperty, storeProperty and sendProperty.
 */
package app.userstate;

import analytics3.PropertyHandler;
import analytics3.UserPropertiesManager;
import analytics3.UserPropertiesManager.ActionTypes;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteStateProperty extends PropertyHandler {
   /**
    * There is a single shared instance and the constructor is private, so every caller updates the
    * same stored counters.
    */
   public static final FavoriteStateProperty INSTANCE = new FavoriteStateProperty();

   /**
    * The un-favorite action supplies the amount, but that amount is added to the favorite counter,
    * so favoriting and un-favoriting a league share one running total.
    */
   public final void makeLeagueUnFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_LEAGUES, ActionTypes.FavoriteAction.UN_FAVORITE_LEAGUES);
   }

   public final void makeTeamUnFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_TEAMS, ActionTypes.FavoriteAction.UN_FAVORITE_TEAMS);
   }

   public final void makePlayerUnFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_PLAYERS, ActionTypes.FavoriteAction.UN_FAVORITE_PLAYERS);
   }

   public final void makeMatchUnFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_MATCHES, ActionTypes.FavoriteAction.UN_FAVORITE_MATCHES);
   }

   public final void makeNewsUnFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_NEWS, ActionTypes.FavoriteAction.UN_FAVORITE_NEWS);
   }

   /**
    * Adds the favorite action's own count to its counter; the other make...Favorite methods do the
    * same for their categories.
    */
   public final void makeLeagueFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_LEAGUES);
   }

   public final void makeTeamFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_TEAMS);
   }

   public final void makePlayerFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_PLAYERS);
   }

   public final void makeMatchFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_MATCHES);
   }

   public final void makeNewsFavorite() {
      this.addCount(ActionTypes.FavoriteAction.FAVORITE_NEWS);
   }

   private FavoriteStateProperty() {
   }

   @Override
   public String propertyKey() {
      return "Favorite_state";
   }

   /**
    * Reads the stored total with "0" as the default, adds getCount() and writes the sum back as a
    * decimal string. For example, a stored "4" plus a count of 1 stores "5". A stored value that
    * is not an integer makes parseInt throw NumberFormatException.
    */
   private final void addCount(ActionTypes.FavoriteAction favoriteAction) {
      int count = favoriteAction.getCount();
      String stored = this.restoreProperty(favoriteAction.toString(), "0");
      Integer count2;
      if (stored != null) {
         count2 = Integer.parseInt(stored);
      } else {
         count2 = null;
      }

      // A null stored value leaves count2 null and ends here in a NullPointerException rather than
      // counting as zero.
      if (count2 == null) {
         Intrinsics.throwNpe();
      }

      count += count2.intValue();
      this.storeProperty(favoriteAction.toString(), String.valueOf(count));
   }

   // The delta comes from userProperty, the running total is stored under apiProperty.
   private final void addCount(ActionTypes.FavoriteAction apiProperty, ActionTypes.FavoriteAction userProperty) {
      int count = userProperty.getCount();
      String stored = this.restoreProperty(apiProperty.toString(), "0");
      Integer count2;
      if (stored != null) {
         count2 = Integer.parseInt(stored);
      } else {
         count2 = null;
      }

      if (count2 == null) {
         Intrinsics.throwNpe();
      }

      // The change is whatever getCount returns for the un-favorite action; no negation happens
      // here.
      count += count2.intValue();
      this.storeProperty(apiProperty.toString(), String.valueOf(count));
   }

   @Override
   public void handle() {
      // For each category, the local total since the last reset is added to the saved total. For
      // example, a stored "3" plus a saved league_count of "10" gives 13 leagues.
      String stored = this.restoreProperty(ActionTypes.FavoriteAction.FAVORITE_LEAGUES.toString(), "0");
      if (stored == null) {
         Intrinsics.throwNpe();
      }

      int leagueCount = Integer.parseInt(stored);
      leagueCount += this.getFavoriteCount(ActionTypes.FavoriteAction.FAVORITE_LEAGUES);
      stored = this.restoreProperty(ActionTypes.FavoriteAction.FAVORITE_TEAMS.toString(), "0");
      if (stored == null) {
         Intrinsics.throwNpe();
      }

      int teamCount = Integer.parseInt(stored);
      teamCount += this.getFavoriteCount(ActionTypes.FavoriteAction.FAVORITE_TEAMS);
      stored = this.restoreProperty(ActionTypes.FavoriteAction.FAVORITE_PLAYERS.toString(), "0");
      if (stored == null) {
         Intrinsics.throwNpe();
      }

      int playerCount = Integer.parseInt(stored);
      playerCount += this.getFavoriteCount(ActionTypes.FavoriteAction.FAVORITE_PLAYERS);
      stored = this.restoreProperty(ActionTypes.FavoriteAction.FAVORITE_MATCHES.toString(), "0");
      if (stored == null) {
         Intrinsics.throwNpe();
      }

      int matchCount = Integer.parseInt(stored);
      matchCount += this.getFavoriteCount(ActionTypes.FavoriteAction.FAVORITE_MATCHES);
      stored = this.restoreProperty(ActionTypes.FavoriteAction.FAVORITE_NEWS.toString(), "0");
      if (stored == null) {
         Intrinsics.throwNpe();
      }

      int newsCount = Integer.parseInt(stored);
      newsCount += this.getFavoriteCount(ActionTypes.FavoriteAction.FAVORITE_NEWS);
      // The resolver may return null, and then nothing is sent this round.
      String property = FavoriteTierResolver.INSTANCE.getProperty(leagueCount, teamCount, playerCount, matchCount, newsCount);
      if (property != null) {
         INSTANCE.sendProperty(property);
      }

   }

   @Override
   public void resetParams() {
      // Each counter is written as "0" rather than removed, so later reads parse it straight to 0.
      this.storeProperty(ActionTypes.FavoriteAction.FAVORITE_LEAGUES.toString(), "0");
      this.storeProperty(ActionTypes.FavoriteAction.FAVORITE_TEAMS.toString(), "0");
      this.storeProperty(ActionTypes.FavoriteAction.FAVORITE_PLAYERS.toString(), "0");
      this.storeProperty(ActionTypes.FavoriteAction.FAVORITE_MATCHES.toString(), "0");
      this.storeProperty(ActionTypes.FavoriteAction.FAVORITE_NEWS.toString(), "0");
   }

   @Override
   public void updateProperties(UserStats userProperties) {
      // Only checks the argument; saved favorite totals are not copied here but read fresh by
      // getFavoriteCount on each handle.
      Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
   }

   // Favorite count from the saved total user properties, 0 when absent.
   private final int getFavoriteCount(ActionTypes.FavoriteAction action) {
      // Returns 0 when no totals are saved, the favorite section is missing, the category's count
      // is null, or the action is not one of the five favorite actions. A non-integer count string
      // makes parseInt throw.
      UserStats it = UserPropertiesManager.INSTANCE.restoreTotalUserProperties();
      if (it != null) {
         UserStats.FavoriteStats favoriteStats = it.favorite();
         if (favoriteStats != null) {
            String count;
            switch(action) {
            case FAVORITE_LEAGUES:
               count = favoriteStats.leagueCount();
               if (count != null) {
                  return Integer.parseInt(count);
               }
               break;
            case FAVORITE_TEAMS:
               count = favoriteStats.teamCount();
               if (count != null) {
                  return Integer.parseInt(count);
               }
               break;
            case FAVORITE_PLAYERS:
               count = favoriteStats.playerCount();
               if (count != null) {
                  return Integer.parseInt(count);
               }
               break;
            case FAVORITE_MATCHES:
               count = favoriteStats.matchCount();
               if (count != null) {
                  return Integer.parseInt(count);
               }
               break;
            case FAVORITE_NEWS:
               count = favoriteStats.newsCount();
               if (count != null) {
                  return Integer.parseInt(count);
               }
               break;
            default:
               return 0;
            }
         }
      }

      return 0;
   }
}
