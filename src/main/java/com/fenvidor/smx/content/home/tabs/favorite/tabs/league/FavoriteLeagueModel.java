/*
 * Wraps one favourite league for the favourites list and tells the base class how to load its
 * details. The request URL carries the item's id, and the response is parsed as an ApiResponse of
 * FavoriteLeague. The constructor is private, so instances come only from the shared Factory,
 * which sets the data and ties the model to a controller's lifecycle.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.league;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.ServiceUrls;

import ads.favorites.FavorableController;
import ads.favorites.FavoriteLeague;

import java.lang.reflect.Type;

import app.net.ApiClient;

import okhttp3.Request;

import app.channels2.SubscribableItem;

public final class FavoriteLeagueModel extends FavorableController<FavoriteLeague> {
   public static final FavoriteLeagueModel.Factory Companion = new FavoriteLeagueModel.Factory();
   private final SubscribableItem favorableItem3;

   private FavoriteLeagueModel(SubscribableItem favorableItem) {
      super(favorableItem);
      this.favorableItem3 = favorableItem;
   }

   public final SubscribableItem getFa() {
      return this.favorableItem3;
   }

   @Override
   public Request createRequest() {
      // The id is appended as the only query parameter, so id 42 gives the league URL followed by
      // ?id=42.
      Request request = ApiClient.getRequest(ServiceUrls.FAVORITE_LEAGUE + "?id=" + this.getFavorableItem().id());
      return request;
   }

   @Override
   public Type type() {
      Type type = (new LeagueTypeToken()).getType();
      return type;
   }

   public static final class Factory {
      private Factory() {
      }

      public final FavoriteLeagueModel create(Controller lifecycleOwner, SubscribableItem favorableItem, FavoriteLeague leagueFavoritable) {
         FavoriteLeagueModel model = new FavoriteLeagueModel(favorableItem);
         model.setDataModel(leagueFavoritable);
         lifecycleOwner.addLifecycleListener((Controller.LifecycleListener)model);
         return model;
      }
   }
}
