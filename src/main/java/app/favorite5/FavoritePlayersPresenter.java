/*
 * Configures the generic favorites screen for players. It supplies a factory that turns each
 * subscribed item and its cached player data into a FavoritePlayerFetcher bound to this
 * controller. It fills a RecyclerView with a swipeable adapter and builds the delete confirmation
 * text with the name in bold. It also reports empty-state, notification, delete and undo actions
 * to analytics.
 */
package app.favorite5;

import ads.favorites.FavoritePlayer;

import app.channels2.SubscribableItem;
import app.favorable.FavoriteBaseController;
import app.favorable.FavoriteListView;
import app.favorable.FavoritesPresenter;
import app.language.AppLanguage;
import app.model3.NamedItem;
import app.model3.PlayerBasic;
import app.model3.PlayerItem;
import app.push3.PushChannel;
import language.LanguageManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sports.model.ChannelItem;

import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import android.support.v7.widget.helper.ItemTouchHelper;

import swipe.ItemSwipeCallback;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public class FavoritePlayersPresenter extends FavoriteBaseController<FavoritePlayer, FavoritePlayerFetcher> {

    @Override
    public FavoritesPresenter<FavoritePlayer, FavoritePlayerFetcher> createPresenter() {
        // Kotlin function object of two arguments, so arity 2 is passed to Lambda. Each call
        // creates a fetcher whose lifecycle listener is registered on this controller.
        final class ControllerFactory extends Lambda<FavoritePlayerFetcher> implements
                Function2<SubscribableItem, FavoritePlayer, FavoritePlayerFetcher> {
            @Override
            public final FavoritePlayerFetcher invoke(SubscribableItem fa, FavoritePlayer data) {
                Intrinsics.checkParameterIsNotNull(fa, "fa");
                return FavoritePlayerFetcher.Companion.create(FavoritePlayersPresenter.this, fa,
                        data);
            }

            ControllerFactory() {
                super(2);
            }
        }

        return new FavoritesPresenter<>(new ControllerFactory());
    }

    @Override
    public FavoriteListView<FavoritePlayerFetcher> setAdapter(List<? extends FavoritePlayerFetcher> favorableItems, RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(favorableItems, "favorableItems");
        // The incoming list is copied into a new ArrayList, so later changes to the caller's list
        // do not reach this copy.
        List<FavoritePlayerFetcher> itemList = (List)(new ArrayList<>());
        itemList.addAll(favorableItems);
        FavoritePlayerAdapter adapter = new FavoritePlayerAdapter(this.editModeSubject());
        adapter.setFavorableItemList(itemList);
        // The adapter is set only when a view is given, but the swipe helper is attached either
        // way. ItemTouchHelper accepts null and then just detaches from any previous view.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        ItemSwipeCallback touchCallback = new ItemSwipeCallback(adapter)  ;
        new ItemTouchHelper(touchCallback).attachToRecyclerView(recyclerView);
        return adapter;
    }

    @Override
    public String getFavorableItemType() {
        // The item type is the value of the PLAYER push channel. A null value throws here instead
        // of being returned.
        String value = PushChannel.PLAYER.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.PLAYER.value");
        return value;
    }

    @Override
    public SpannableStringBuilder getDeleteMessage(FavoritePlayer dataModel){
            LanguageManager languageManager = LanguageManager.get();
            Intrinsics.checkExpressionValueIsNotNull(languageManager, "LanguageManager.get()");
            String fullName;
            // In Farsi the player's name is left out of the message.
            if (Intrinsics.areEqual(languageManager.getCurrentLanguage(), AppLanguage.FARSI.languageCode())) {
                fullName = "";
            } else {
                PlayerItem player;
                PlayerBasic playerBasic;
                NamedItem name;
                // A null anywhere along the chain from the data model to the short-or-full name
                // yields "-", so outside Farsi the message always ends with a visible name part.
                if (dataModel == null || (player = dataModel.getPlayer()) == null
                        || (playerBasic = player.playerBasic()) == null
                        || (name = playerBasic.name()) == null
                        || (fullName = name.shortNameOrFullName()) == null) {
                    fullName = "-";
                }
            }

            String message = App.get().getString(R.string.mdl_messi_shoe_you_just_remove_player);
            // A single space always joins the text and the name, even when the name is empty in
            // Farsi, so the message then ends with a space.
            message = message + " " + fullName;
            SpannableStringBuilder deleteMessage = new SpannableStringBuilder(message);
            StyleSpan bold = new StyleSpan(Typeface.BOLD);
            // The bold span covers exactly the trailing name. If the text plus the space is 8
            // characters and the name is "Leo", the message length is 11 and the span runs from 8
            // to 11. An empty name gives an empty span at the end.
            deleteMessage.setSpan(bold, message.length() - fullName.length(), message.length(), 0);
            return deleteMessage;
    }

    @Override
    public EmptyType getEmptyViewType() {
        return EmptyType.FAVORITE_PLAYER;
    }

    @Override
    public Class<?> getSearchClassType() {
        return ChannelItem.class;
    }

    @Override
    public void sendEmptyViewAddButtonClickEvent() {
        App.environment().analytics().home().favoriteTab().FavoritePageSelectEmptyButttonInPlayer();
    }

    @Override
    public void sendNotificationIconClickEvent(String notificationItem) {
        // A null item skips the analytics event entirely.
        if (notificationItem != null) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectItemNotificationInPlayerTab(notificationItem);
        }
    }

    @Override
    public void sendUndoDeleteEvent() {
        App.environment().analytics().home().favoriteTab().FavoriteItemUndoDeleteInPlayer();
    }

    @Override
    public void sendDeleteEvent() {
        App.environment().analytics().home().favoriteTab().FavoriteItemDeleteInPlayer();
    }
}
