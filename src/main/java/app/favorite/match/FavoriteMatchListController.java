/*
 * Drives the matches tab of the favorites screen. Its presenter receives a factory that builds a
 * FavoriteMatchController for each favorited item, bound to this list controller's lifecycle.
 * setAdapter shows those controllers in a swipeable RecyclerView through FavoriteMatchAdapter. The
 * remaining overrides supply the match-specific push channel, delete message, empty view, search
 * row class and analytics events that the base class needs.
 */
package app.favorite.match;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;

import app.channels2.SubscribableItem;
import app.favorable.FavoriteBaseController;
import app.favorable.FavoriteListView;
import app.favorable.FavoritesPresenter;
import app.match.MatchRow;
import app.model3.MatchItem;
import app.push3.PushChannel;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import swipe.ItemSwipeCallback;

import android.support.v7.widget.helper.ItemTouchHelper;

public final class FavoriteMatchListController extends FavoriteBaseController<MatchItem,
        FavoriteMatchController> {

    @Override
    public FavoritesPresenter<MatchItem, FavoriteMatchController> createPresenter() {
        // A two-argument factory (the arity passed to Lambda) that the presenter calls for
        // each favorited item and its data model.
        final class PresenterFactory extends Lambda<FavoriteMatchController> implements Function2<SubscribableItem, MatchItem, FavoriteMatchController> {

            @Override
            public final FavoriteMatchController invoke(SubscribableItem fa, MatchItem dataModel) {
                Intrinsics.checkParameterIsNotNull(fa, "fa");
                // This list controller is passed as the lifecycle owner, so every item controller
                // is registered as a listener on it.
                return FavoriteMatchController.Companion.create((Controller) FavoriteMatchListController.this, fa, dataModel);
            }


            PresenterFactory() {
                super(2);
            }
        }

        return new FavoritesPresenter(new PresenterFactory());
    }

    @Override
    public FavoriteListView<FavoriteMatchController> setAdapter(List<? extends FavoriteMatchController> favorableItems, RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(favorableItems, "favorableItems");
        // The items are copied into a new ArrayList, so the adapter holds its own list rather than
        // the caller's.
        List matchList = (List) (new ArrayList());
        ((ArrayList) matchList).addAll((Collection) favorableItems);
        List onlyMatches = matchList;
        // The adapter receives the base class's edit-mode subject so it can react to edit mode.
        FavoriteMatchAdapter adapter = new FavoriteMatchAdapter(this.editModeSubject());
        FavoriteMatchAdapter matchAdapter = adapter;
        matchAdapter.setFavorableItemList(onlyMatches);
        // A null RecyclerView gets no adapter, but the swipe helper is still attached below;
        // ItemTouchHelper accepts null.
        if (recyclerView != null) {
            recyclerView.setAdapter((matchAdapter));
        }

        // The swipe callback wraps the adapter, so swipe gestures act on the adapter's items.
        ItemSwipeCallback touchAdapter = new ItemSwipeCallback(matchAdapter);
        (new ItemTouchHelper(touchAdapter)).attachToRecyclerView(recyclerView);
        return matchAdapter;
    }

    @Override
    public String getFavorableItemType() {
        // The favorite item type is the string value of the MATCH push channel.
        String value = PushChannel.MATCH.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.MATCH.value");
        return value;
    }

    @Override
    public SpannableStringBuilder getDeleteMessage(MatchItem dataModel) {
        // The message is one fixed string resource; the dataModel argument is not used.
        return new SpannableStringBuilder(((CharSequence) App.get().getString(com.lanravia.medal.R.string.mdl_st_common_phrase_you_just_remove_match)));
    }

    @Override
    public EmptyType getEmptyViewType() {
        return EmptyType.FAVORITE_MATCH;
    }

    @Override
    public Class<?> getSearchClassType() {
        return MatchRow.class;
    }

    @Override
    public void sendEmptyViewAddButtonClickEvent() {
        App.environment().analytics().home().favoriteTab().FavoritePageSelectEmptyButttonInMatch();
    }

    @Override
    public void sendNotificationIconClickEvent(String id) {
        // The notification-icon event is sent only when an id is given.
        if (id != null) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectItemNotificationInMatchTab(id);
        }

    }

    @Override
    public void sendUndoDeleteEvent() {
        App.environment().analytics().home().favoriteTab().FavoriteItemUndoDeleteInMatch();
    }

    @Override
    public void sendDeleteEvent() {
        App.environment().analytics().home().favoriteTab().FavoriteItemDeleteInMatch();
    }
}
