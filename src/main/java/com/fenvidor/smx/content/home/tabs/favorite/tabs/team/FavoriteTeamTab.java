/*
 * Configures the team tab of the favorites screen on top of FavoriteBaseController. It supplies a
 * presenter whose factory turns each subscribable item and FavoriteTeam into a
 * FavoriteTeamController. It then loads those controllers into a FavoriteTeamAdapter with swipe
 * handling on the given RecyclerView. It also supplies the team push-channel value as the item
 * type, a bolded delete message, the empty-view type, the search class and the tab's analytics
 * events.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.team;

import app.channels2.SubscribableItem;

import app.favorable.FavoriteBaseController;
import app.favorable.FavoriteListView;
import app.favorable.FavoritesPresenter;
import ads.favorites.FavoriteTeam;
import app.language.AppLanguage;
import app.push3.PushChannel;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import app.model3.TeamItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import language.LanguageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapters.ItemListAdapter;
import swipe.ItemSwipeCallback;

public final class FavoriteTeamTab extends FavoriteBaseController<FavoriteTeam, FavoriteTeamController> {

    @Override
    @NotNull
    public FavoritesPresenter<FavoriteTeam, FavoriteTeamController> createPresenter() {
        // Builds one list item per favorite team, bound to this controller.
        final class ItemFactory extends Lambda<FavoriteTeamController> implements Function2<SubscribableItem, FavoriteTeam, FavoriteTeamController> {
            @Override
            public final FavoriteTeamController invoke(SubscribableItem fa, FavoriteTeam t) {
                // Only the subscribable item is null-checked; the team t is passed on as given,
                // possibly null.
                Intrinsics.checkParameterIsNotNull(fa, "fa");
                return FavoriteTeamController.Companion.create((Controller) FavoriteTeamTab.this, fa, t);
            }

            ItemFactory() {
                // Arity 2 matches the two parameters of invoke.
                super(2);
            }
        }
        return new FavoritesPresenter<>((Function2) new ItemFactory());
    }

    @Override
    @NotNull
    public FavoriteListView<FavoriteTeamController> setAdapter(@NotNull List<? extends FavoriteTeamController> list, @Nullable RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(list, "favorableItems");
        // The adapter gets its own ArrayList copy rather than the passed list, whose wildcard type
        // only permits reading.
        List arrayList = new ArrayList();
        arrayList.addAll(list);
        // The adapter is handed editModeSubject() from the base controller, so it shares that
        // edit-mode source.
        FavoriteTeamAdapter abstractFavoriteTeamAdapter = new FavoriteTeamAdapter(editModeSubject());
        abstractFavoriteTeamAdapter.setFavorableItemList(arrayList);
        // With no RecyclerView the adapter is still built, wired for swipes and returned, only not
        // set on a list.
        if (recyclerView != null) {
            recyclerView.setAdapter((RecyclerView.Adapter) abstractFavoriteTeamAdapter);
        }
        // The swipe callback wraps the same adapter instance that is returned as the
        // FavoriteListView; this line runs even when recyclerView is null.
        new ItemTouchHelper((ItemTouchHelper.Callback) new ItemSwipeCallback((ItemListAdapter) abstractFavoriteTeamAdapter)).attachToRecyclerView(recyclerView);
        return (FavoriteListView) abstractFavoriteTeamAdapter;
    }

    @Override
    @NotNull
    public String getFavorableItemType() {
        // The team push channel's value serves as this tab's item type; the check only asserts it
        // is non-null.
        String value = PushChannel.TEAM.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "SubscribeType.TEAM.value");
        return value;
    }

    @Override
    @Nullable
    public SpannableStringBuilder getDeleteMessage(@Nullable FavoriteTeam t) {
        String shortNameOrFullName;
        LanguageManager languageManager = LanguageManager.get();
        Intrinsics.checkExpressionValueIsNotNull(languageManager, "LanguageManager.get()");
        // Under Farsi the name is left empty, so the message is the resource text plus a trailing
        // space and the bold span below covers zero characters.
        if (Intrinsics.areEqual(languageManager.getCurrentLanguage(), AppLanguage.FARSI.languageCode())) {
            shortNameOrFullName = "";
        } else {
            // Any null link from t down to the short-or-full name yields "-" instead.
            shortNameOrFullName = (t == null || t.getTeam() == null || t.getTeam().team() == null || t.getTeam().team().name() == null || t.getTeam().team().name().shortNameOrFullName() == null) ? "-" : t.getTeam().team().name().shortNameOrFullName();
        }
        CharSequence deleteMessage = App.get().getString(R.string.mdl_messi_shoe_you_just_remove_team) + " " + shortNameOrFullName;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(deleteMessage);
        // The bold span (style 1) covers exactly the trailing name. For example, a 20-character
        // resource text, a space and "Real" give length 25, so characters 21 to 25 are bold.
        spannableStringBuilder.setSpan(new StyleSpan(1), deleteMessage.length() - shortNameOrFullName.length(), deleteMessage.length(), 0);
        return spannableStringBuilder;
    }

    @Override
    @NotNull
    public EmptyType getEmptyViewType() {
        return EmptyType.FAVORITE_TEAM;
    }

    @Override
    @NotNull
    public Class<?> getSearchClassType() {
        return TeamItem.class;
    }

    @Override
    public void sendEmptyViewAddButtonClickEvent() {
        App.environment().analytics().home().favoriteTab().FavoritePageSelectEmptyButttonInTeam();
    }

    @Override
    public void sendNotificationIconClickEvent(@Nullable String str) {
        // A null argument skips the analytics event entirely.
        if (str != null) {
            App.environment().analytics().home().favoriteTab().FavoritePageSelectItemNotificationInTeamTab(str);
        }
    }

    @Override
    public void sendUndoDeleteEvent() {
        App.environment().analytics().home().favoriteTab().FavoriteItemUndoDeleteInTeam();
    }

    @Override
    public void sendDeleteEvent() {
        App.environment().analytics().home().favoriteTab().FavoriteItemDeleteInTeam();
    }
}
