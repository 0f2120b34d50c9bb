/*
 * Binds one player row of a search result list: the name, the country, the photo and a favorite
 * star. bind fills the views from a PlayerItem and stores the adapter position. A tap on the row
 * goes to an externally set SearchItemClickListener if there is one; otherwise it acts on the
 * SearchKind passed to bind. A tap on the star toggles the favorite. A toggle hands the adapter
 * listener a copy of the item with the flipped subscription, sends the favorite or unfavorite
 * through the favorite service, and logs an analytics event chosen by the controller currently
 * shown.
 */
package app.favorite.search;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.geo.Country;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.favorite.search.FavoriteSearchController;
import com.lanravia.medal.universe.favorite.search.SearchItemClickListener;
import com.lanravia.medal.universe.search.SearchKind;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.genericsearch.GenericSearchController;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.atom.Universe;
import app.target.PageElement;
import app.search.SearchActionListener;
import app.search.view.SearchSuggestionController;
import app.favorite.data.SubscriptionFactory;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.sports.ChannelSubscription;

import app.model3.PlayerItem;
import app.model3.NamedItem;
import app.model3.PlayerBasic;

public final class PlayerFavoriteViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    private ImageView ivFavorite;
    @NotNull
    private ImageView ivLogo;
    @NotNull
    private TextView tvTitle;
    @NotNull
    private TextView tvSubtitle;
    @NotNull
    private View divider;
    @NotNull
    private View view;
    /**
     * Adapter position recorded by bind. The constructor sets it to -1, and toggleFavorite uses
     * that value to skip the onRefresh call on a holder that has not been bound yet.
     */
    private int positionItem;
    /**
     * When non-null, this takes over row taps from the SearchKind handling. PlayerClickListener
     * reads it at click time, so setting it after bind still takes effect.
     */
    private SearchItemClickListener onClick;
    /**
     * Set once in the constructor after a non-null check. It receives the onRefresh, onQuery and
     * onNavigate calls made from this holder.
     */
    private SearchActionListener refreshAdapterListener;

    @NotNull
    public final ImageView getIvFavorite() {
        return this.ivFavorite;
    }

    public final void setIvFavorite(@NotNull ImageView value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.ivFavorite = value;
    }

    @NotNull
    public final ImageView getIvLogo() {
        return this.ivLogo;
    }

    public final void setIvLogo(@NotNull ImageView value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.ivLogo = value;
    }

    @NotNull
    public final TextView getTvTitle() {
        return this.tvTitle;
    }

    public final void setTvTitle(@NotNull TextView value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.tvTitle = value;
    }

    @NotNull
    public final TextView getTvSubtitle() {
        return this.tvSubtitle;
    }

    public final void setTvSubtitle(@NotNull TextView value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.tvSubtitle = value;
    }

    @NotNull
    public final View getDivider() {
        return this.divider;
    }

    public final void setDivider(@NotNull View value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.divider = value;
    }

    @NotNull
    public final View getView() {
        return this.view;
    }

    public final void setView(@NotNull View value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.view = value;
    }

    public final int getPositionItem() {
        return this.positionItem;
    }

    public final void setPositionItem(int value) {
        this.positionItem = value;
    }

    public final SearchItemClickListener getOnClick() {
        return this.onClick;
    }

    public final void setOnClick(SearchItemClickListener value) {
        this.onClick = value;
    }

    /**
     * Each call replaces both click listeners with ones that capture this call's item and action,
     * so a recycled holder never acts on the item it showed before. The visible flag is passed
     * straight to setDividerVisible.
     */
    public final void bind(@NotNull final PlayerItem items, boolean visible, @NotNull SearchKind searchItemAction, int position) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(searchItemAction, "searchItemAction");
        this.setDividerVisible(visible);
        // bindPlayerDetails also writes the title (full name) and subtitle text. The lines after
        // it overwrite the title with the resolved short-or-full name and set the subtitle's
        // visibility, so this call must come first or its text would win.
        this.bindPlayerDetails(items);
        PlayerBasic playerBasic = items.playerBasic();
        TextView title = this.tvTitle;
        NamedItem name = playerBasic.name();
        Intrinsics.checkExpressionValueIsNotNull(name, "it.name()");
        title.setText(this.resolveDisplayName(name));
        Country country = playerBasic.country();
        // With a country, the subtitle shows its name. Without one, the subtitle is GONE rather
        // than empty, so it takes no space in the row.
        if (country != null) {
            this.tvSubtitle.setVisibility(View.VISIBLE);
            this.tvSubtitle.setText(country.name());
            Unit unit = Unit.INSTANCE;
        } else {
            this.tvSubtitle.setVisibility(View.GONE);
        }

        // A missing subscription is treated like an unselected one. Both cases show the unfavorite
        // icon, and only an explicit true shows the favorite icon.
        Boolean selected = null;
        ChannelSubscription subscription = items.playerBasic().subscription();
        if (subscription != null) {
            selected = subscription.isSelected();
        }
        if (selected != null && selected.booleanValue()) {
            this.ivFavorite.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(this.itemView.getContext()));
        } else {
            this.ivFavorite.setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(this.itemView.getContext()));
        }

        this.itemView.setOnClickListener(new PlayerFavoriteViewHolder.PlayerClickListener(searchItemAction, items));
        this.ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PlayerFavoriteViewHolder.this.toggleFavorite(items);
            }
        });
        // Stored for toggleFavorite, which passes it to onRefresh so the adapter knows which row
        // to replace.
        this.positionItem = position;
    }

    /**
     * Prefers a non-empty short name, then a non-empty full name, then a placeholder. For example,
     * a short name of "" and a full name of "Ana Silva" give "Ana Silva". A null short name with a
     * non-empty full name also gives the full name.
     */
    private final CharSequence resolveDisplayName(NamedItem name) {
        CharSequence result = null;
        String value = name.shortName();
        if(value != null) {
            value = name.shortName();
            if(value == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(value, "name.shortName()!!");
            if(value.length() > 0) {
                result = (CharSequence)name.shortName();
                return result;
            }
        }

        if(name.fullName() != null) {
            value = name.fullName();
            if(value == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(value, "name.fullName()!!");
            if(value.length() > 0) {
                result = (CharSequence)name.fullName();
                return result;
            }
        }

        // Reached when both names are null or empty.
        result = (CharSequence)" - ";
        return result;
    }

    /**
     * Loads the player's photo into ivLogo, using the player placeholder image and transform 1,
     * through an ImageViewBinder tied to the row view. A null image URL throws a
     * NullPointerException, so every player passed to bind needs an image URL.
     */
    private final void bindPlayerDetails(PlayerItem item) {
        item.playerBasic();
        ImageSpec.Builder builder = ImageSpec.builder().atom(Universe.atom("Image")).placeHolder(AppServices.Placeholders.getPlayer()).transform(1);
        PlayerBasic playerBasic = item.playerBasic();
        String imageUrl = playerBasic.imageUrl();
        if(imageUrl == null) {
            Intrinsics.throwNpe();
        }

        PageElement element = builder.url(imageUrl).build();
        Intrinsics.checkExpressionValueIsNotNull(element, "Image.builder()\n        \u2026                 .build()");
        ImageSpec library = (ImageSpec)element;
        ImageViewBinder.builder().view(this.itemView).ivImage(this.ivLogo).build().bind(library);

        this.tvTitle.setText((CharSequence)item.playerBasic().name().fullName());
        Country country = item.playerBasic().country();
        if(country != null) {
            this.tvSubtitle.setText((CharSequence)country.name());
            Unit unit = Unit.INSTANCE;
        } else {
            // With no country the subtitle is blanked here; bind then hides it as well.
            this.tvSubtitle.setText((CharSequence)"");
        }

    }

    private final void setDividerVisible(boolean visible) {
        if (visible) {
            this.divider.setVisibility(View.GONE);
        } else {
            this.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from the star and from the FAVORITE row action. It blocks row clicks for a second,
     * optionally asks for a row refresh, calls the favorite service, and then logs the change.
     * Every step decides from the state read before the tap.
     */
    private final void toggleFavorite(PlayerItem item) {
        this.disableClickTemporarily();
        ChannelSubscription subscription = item.playerBasic().subscription();
        // State before this tap. A null subscription counts as not favorite, so the tap favorites.
        boolean isFavorite = subscription != null ? subscription.isSelected() : false;
        // An unbound holder (-1) skips only the refresh. The service call and the tracking below
        // still run.
        if (this.positionItem != -1) {
            SearchActionListener listener = this.refreshAdapterListener;
            // The copy's subscription is the inverse of isFavorite. Tapping a favorited player
            // therefore sends a copy marked unselected for the row at positionItem.
            SearchRequest request = (SearchRequest) item.toBuilder().playerBasic(this.withSubscription(item, isFavorite)).build();
            Intrinsics.checkExpressionValueIsNotNull(request, "item.toBuilder().playerB\u2026tem, isFavorite)).build()");
            listener.onRefresh(this.positionItem, request);
        }

        if (isFavorite) {
            // The second argument to create matches the new state: false when removing, true when
            // adding. The tracking flag gets the same value.
            App.environment().favoriteService().favoriteIO().doUnFavorite(SubscriptionFactory.INSTANCE.create(item, false), null);
            this.trackFavoriteChange(item, false);
        } else {
            App.environment().favoriteService().favoriteIO().doFavorite(SubscriptionFactory.INSTANCE.create(item, true), null);
            this.trackFavoriteChange(item, true);
        }

    }

    // Blocks further clicks on the item for one second.
    private final void disableClickTemporarily() {
        // Handler() with no arguments binds to the calling thread's Looper. This works because the
        // method runs from click callbacks on the main thread.
        Handler handler = new Handler();
        this.itemView.setEnabled(false);
        this.itemView.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                View itemView = PlayerFavoriteViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                itemView.setEnabled(true);
                itemView = PlayerFavoriteViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                itemView.setClickable(true);
            }
        }, 1000L);
    }

    /**
     * Chooses the analytics event by the type of the controller currently shown. A null
     * controller, or one of any other type, logs nothing; the favorite change itself has already
     * been sent.
     */
    private final void trackFavoriteChange(PlayerItem item, boolean isFavorite) {
        Controller currentController = AppServices.ControllerHolder.getCurrentController();
        if(currentController instanceof FavoriteSearchController) {
            this.trackFavoriteSearchFavorite((FavoriteSearchController)currentController, isFavorite, item);
        } else if(currentController instanceof GenericSearchController) {
            this.trackGenericSearchFavorite(isFavorite, item);
        } else if(currentController instanceof SearchSuggestionController) {
            this.trackGenericSearchControllerFavorite((SearchSuggestionController)currentController, isFavorite, item);
        }

    }

    private final void trackGenericSearchControllerFavorite(SearchSuggestionController controller, boolean isFavorite, PlayerItem item) {
        // An empty sent query logs the Trending event. A non-empty query logs the QuickResult
        // event. The player id is sent in both cases.
        if(controller.getPresenter().getSentQuery().length() == 0) {
            if(isFavorite) {
                App.environment().analytics().favorite().favoritePlayer().favoritePlayerInGenericSearchSuggestionTrending(item.playerBasic().id());
            } else {
                App.environment().analytics().favorite().favoritePlayer().unFavoritePlayerInGenericSearchSuggestionTrending(item.playerBasic().id());
            }
        } else if(isFavorite) {
            App.environment().analytics().favorite().favoritePlayer().favoritePlayerInGenericSearchSuggestionQuickResult(item.playerBasic().id());
        } else {
            App.environment().analytics().favorite().favoritePlayer().unFavoritePlayerInGenericSearchSuggestionQuickResult(item.playerBasic().id());
        }

    }

    /**
     * The generic search screen does not split by query, so only favorite and unfavorite are told
     * apart.
     */
    private final void trackGenericSearchFavorite(boolean isFavorite, PlayerItem item) {
        if(isFavorite) {
            App.environment().analytics().favorite().favoritePlayer().favoritePlayerInGenericSearch(item.playerBasic().id());
        } else {
            App.environment().analytics().favorite().favoritePlayer().unFavoritePlayerInGenericSearch(item.playerBasic().id());
        }

    }

    /**
     * Same split on the sent query as the suggestion controller, but logging the Suggestion
     * Trending and Suggestion Search events.
     */
    private final void trackFavoriteSearchFavorite(FavoriteSearchController controller, boolean isFavorite, PlayerItem item) {
        if(controller.getPresenter().getSentQuery().length() == 0) {
            if(isFavorite) {
                App.environment().analytics().favorite().favoritePlayer().favoritePlayerInSuggestionTrending(item.playerBasic().id());
            } else {
                App.environment().analytics().favorite().favoritePlayer().unFavoritePlayerInSuggestionTrending(item.playerBasic().id());
            }
        } else if(isFavorite) {
            App.environment().analytics().favorite().favoritePlayer().favoritePlayerInSuggestionSearch(item.playerBasic().id());
        } else {
            App.environment().analytics().favorite().favoritePlayer().unFavoritePlayerInSuggestionSearch(item.playerBasic().id());
        }

    }

    // Copy of the player with the favorite state inverted.
    private final PlayerBasic withSubscription(PlayerItem item, boolean isFavorite) {
        PlayerBasic playerBasic = item.playerBasic();
        // Example: isFavorite true gives a ChannelSubscription built with false. The player is
        // copied through its builder, and the item read here is not changed.
        ChannelSubscription subscription = new ChannelSubscription(!isFavorite);
        PlayerBasic result = playerBasic.toBuilder().subscription(subscription).build();
        return result;
    }

    /**
     * Looks up the five child views once. If the inflated layout lacks any of these ids, the
     * not-null check throws and the holder is never created.
     */
    public PlayerFavoriteViewHolder(@NotNull View view, @NotNull SearchActionListener refreshAdapterListener) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(refreshAdapterListener, "refreshAdapterListener");
        this.refreshAdapterListener = refreshAdapterListener;
        View child = view.findViewById(R.id.iv_favorite);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.iv_favorite)");
        this.ivFavorite = (ImageView)child;
        child = view.findViewById(R.id.iv_logo);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.iv_logo)");
        this.ivLogo = (ImageView)child;
        child = view.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.tv_title)");
        this.tvTitle = (TextView)child;
        child = view.findViewById(R.id.tv_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.tv_subtitle)");
        this.tvSubtitle = (TextView)child;
        child = view.findViewById(R.id.divider);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.divider)");
        this.divider = child;
        this.view = view;
        // Marks the holder as unbound until bind stores a real position.
        this.positionItem = -1;
    }

    /**
     * Created fresh on each bind with the SearchKind and player of that bind. Its methods reach
     * the outer holder's onClick, refreshAdapterListener and toggleFavorite.
     */
    private final class PlayerClickListener implements View.OnClickListener {
        @NotNull
        private final SearchKind searchItemAction;
        @NotNull
        private final PlayerItem player;

        @NotNull
        public final SearchKind getSearchItemAction() {
            return this.searchItemAction;
        }

        @NotNull
        public final PlayerItem getPlayer() {
            return this.player;
        }

        @Override
        public final void onClick(View view) {
            // An external listener takes priority and receives the player and the row view; the
            // SearchKind is then ignored.
            if(onClick != null) {
                SearchItemClickListener listener = onClick;
                if(listener == null) {
                    Intrinsics.throwNpe();
                }

                PlayerItem clicked = this.player;
                View itemView = PlayerFavoriteViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                listener.onClick(clicked, itemView);
            } else {
                // The switch has no default branch, so any other SearchKind value makes the tap do
                // nothing.
                switch(this.searchItemAction) {
                    case FAVORITE:
                        toggleFavorite(this.player);
                        break;
                    case QUERY:
                        this.queryPlayer(this.player);
                        break;
                    case NAVIGATE:
                        // Logs the selection with the player id before handing the item to
                        // onNavigate.
                        String id = this.player.playerBasic().id();
                        App.environment().analytics().genericSearch().genericSearchPlayerItemSelect(id);
                        refreshAdapterListener.onNavigate((SearchRequest)this.player);
                }
            }

        }

        /**
         * Sends a one-element list holding the player's full name, together with the item's search
         * type key. A null full name throws a NullPointerException before onQuery is called.
         */
        private final void queryPlayer(PlayerItem item) {
            String fullName = item.playerBasic().name().fullName();
            ArrayList<String> queries = new ArrayList<>();
            if(fullName == null) {
                Intrinsics.throwNpe();
            }

            queries.add(fullName);
            refreshAdapterListener.onQuery(queries, item.searchType().getKey());
        }

        public PlayerClickListener(@NotNull SearchKind searchItemAction, @NotNull PlayerItem player) {
            super();
            Intrinsics.checkParameterIsNotNull(searchItemAction, "searchItemAction");
            Intrinsics.checkParameterIsNotNull(player, "player");
            this.searchItemAction = searchItemAction;
            this.player = player;
        }
    }
}
