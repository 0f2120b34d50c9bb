/*
 * A favourites page that lists the leagues the user follows. It gives the shared favourites
 * controller a presenter that turns each subscribed item and its league data into a model bound to
 * this page. It also builds a swipeable list adapter, composes the delete confirmation text and
 * sends league-specific analytics events.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.league;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;

import app.favorable.FavoriteBaseController;
import app.favorable.FavoriteListView;
import app.favorable.FavoritesPresenter;

import ads.favorites.FavoriteLeague;

import java.util.ArrayList;
import java.util.List;

import language.LanguageManager;

import app.language.AppLanguage;

import app.model3.League;
import app.model3.PlayerBasic;
import app.model3.NamedItem;

import app.geo.ChannelItem;

import app.push3.PushChannel;

import app.channels2.SubscribableItem;

import adapters.ItemListAdapter;
import swipe.ItemSwipeCallback;
import android.support.v7.widget.helper.ItemTouchHelper;

public final class FavoriteLeagueTab extends FavoriteBaseController<FavoriteLeague, FavoriteLeagueModel> {
   @Override
   public FavoritesPresenter<FavoriteLeague, FavoriteLeagueModel> createPresenter() {
      // Each model is created with this page as its lifecycle owner, so the factory registers it
      // as a listener on this controller.
      return new FavoritesPresenter<>((kotlin.jvm.functions.Function2)(new kotlin.jvm.functions.Function2<SubscribableItem, FavoriteLeague, FavoriteLeagueModel>() {
         @Override
         public final FavoriteLeagueModel invoke(SubscribableItem fa, FavoriteLeague data) {
            return FavoriteLeagueModel.Companion.create((Controller)FavoriteLeagueTab.this, fa, data);
         }
      }));
   }

   @Override
   public String getFavorableItemType() {
      String value = PushChannel.LEAGUE.getValue();
      return value;
   }

   @Override
   public FavoriteListView<FavoriteLeagueModel> setAdapter(List<? extends FavoriteLeagueModel> favorableItems, RecyclerView recyclerView) {
      // Copied into a new mutable list of the exact model type the adapter expects.
      List<FavoriteLeagueModel> list = new ArrayList<>();
      list.addAll(favorableItems);
      FavoriteLeagueAdapter adapter = new FavoriteLeagueAdapter(this.editModeSubject());
      adapter.setFavorableItemList(list);
      // The adapter is set only on a non-null recycler view. The swipe helper below wires swipe
      // gestures on the list to the same adapter.
      if (recyclerView != null) {
         recyclerView.setAdapter((RecyclerView.Adapter)adapter);
      }

      ItemSwipeCallback callback = new ItemSwipeCallback((ItemListAdapter)adapter);
      (new ItemTouchHelper((ItemTouchHelper.Callback)callback)).attachToRecyclerView(recyclerView);
      return (FavoriteListView)adapter;
   }

   @Override
   public SpannableStringBuilder getDeleteMessage(FavoriteLeague favorableModel) {
      LanguageManager languageManager = LanguageManager.get();
      String leagueName;
      // With the Farsi language active, the league name is set blank. Otherwise, any missing link
      // from the model down to a short or full name falls back to a dash.
      if (kotlin.jvm.internal.Intrinsics.areEqual(languageManager.getCurrentLanguage(), AppLanguage.FARSI.languageCode())) {
         leagueName = "";
      } else {
         League league;
         PlayerBasic leagueBasic;
         NamedItem name;
         if (favorableModel == null || (league = favorableModel.getLeague()) == null || (leagueBasic = league.league()) == null
               || (name = leagueBasic.name()) == null || (leagueName = name.shortNameOrFullName()) == null) {
            leagueName = "-";
         }
      }

      String message = App.get().getString(com.lanravia.medal.R.string.mdl_messi_shoe_you_just_remove_league) + " " + leagueName;
      SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message);
      StyleSpan boldSpan = new StyleSpan(1);
      // Bolds only the trailing name: for a 30-character message ending in a 4-character name, the
      // span runs from 26 to 30. Style 1 is Typeface.BOLD.
      stringBuilder.setSpan(boldSpan, message.length() - leagueName.length(), message.length(), 0);
      return stringBuilder;
   }

   @Override
   public EmptyType getEmptyViewType() {
      return EmptyType.FAVORITE_LEAGUE;
   }

   @Override
   public Class<?> getSearchClassType() {
      Class result = ChannelItem.class;
      return result;
   }

   @Override
   public void sendEmptyViewAddButtonClickEvent() {
      // This and the methods below only forward fixed league-tab events to the favourites
      // analytics group.
      App.environment().analytics().home().favoriteTab().FavoritePageSelectEmptyButttonInLeague();
   }

   @Override
   public void sendNotificationIconClickEvent(String itemId) {
      // A click without an item id sends no event.
      if (itemId != null) {
         App.environment().analytics().home().favoriteTab().FavoritePageSelectItemNotificationInLeagueTab(itemId);
      }

   }

   @Override
   public void sendUndoDeleteEvent() {
      App.environment().analytics().home().favoriteTab().FavoriteItemUndoDeleteInLeague();
   }

   @Override
   public void sendDeleteEvent() {
      App.environment().analytics().home().favoriteTab().FavoriteItemDeleteInLeague();
   }
}
