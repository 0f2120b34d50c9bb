/*
 * Renders one league row in a search list and handles its two click targets. bind fills the logo,
 * title, country subtitle, divider and favorite star from a League, stores the adapter position,
 * and installs a row click listener whose effect depends on the SearchKind, plus a star listener
 * that toggles the favorite. Toggling reads the current subscription, asks the
 * SearchActionListener to refresh the row with the inverted state, sends the favorite or
 * unfavorite request, then logs an analytics event chosen by the type of the current controller.
 * The row refresh only happens once bind has stored a position.
 */
package app.favorite.search;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.geo.Country;
import app.search.SearchActionListener;
import app.sports.ChannelSubscription;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.favorite.search.FavoriteSearchController;
import com.lanravia.medal.universe.search.SearchKind;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.genericsearch.GenericSearchController;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;
import app.search.view.SearchSuggestionController;
import app.atom.Universe;
import app.target.PageElement;
import app.favorite.data.SubscriptionFactory;
import app.model3.League;
import app.model3.PlayerBasic;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LeagueViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    /**
     * Receives the refresh, navigate and query callbacks; it is not null-checked here, so every
     * click path depends on it being supplied.
     */
    private SearchActionListener listener;
    private ImageView ivFavorite;
    private ImageView ivLogo;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private View divider;
    private View pFavorite;
    /**
     * Adapter position from the latest bind; it stays -1 until then, which makes toggleFavorite
     * skip the row refresh.
     */
    private int positionItem;

    public LeagueViewHolder(View view, SearchActionListener refreshAdapterListener) {
        super(view);
        this.rootView = view;
        this.listener = refreshAdapterListener;
        View findViewById = this.rootView.findViewById(R.id.iv_favorite);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_favorite)");
        this.ivFavorite = (ImageView) findViewById;
        findViewById = this.rootView.findViewById(R.id.iv_logo);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_logo)");
        this.ivLogo = (ImageView) findViewById;
        findViewById = this.rootView.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tv_title)");
        this.tvTitle = (TextView) findViewById;
        findViewById = this.rootView.findViewById(R.id.tv_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tv_subtitle)");
        this.tvSubtitle = (TextView) findViewById;
        findViewById = this.rootView.findViewById(R.id.divider);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.divider)");
        this.divider = findViewById;
        findViewById = this.rootView.findViewById(R.id.p_favorite);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.p_favorite)");
        this.pFavorite = findViewById;
        this.positionItem = -1;
    }

    /**
     * The accessors below expose the looked-up views; each setter rejects null before replacing
     * the field, so the views that bind writes to stay non-null.
     */
    public final View getView() {
        return this.rootView;
    }

    public final void setView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.rootView = view;
    }

    public final ImageView getIvFavorite() {
        return this.ivFavorite;
    }

    public final void setIvFavorite(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.ivFavorite = imageView;
    }

    public final ImageView getIvLogo() {
        return this.ivLogo;
    }

    public final void setIvLogo(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.ivLogo = imageView;
    }

    public final TextView getTvTitle() {
        return this.tvTitle;
    }

    public final void setTvTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvTitle = textView;
    }

    public final TextView getTvSubtitle() {
        return this.tvSubtitle;
    }

    public final void setTvSubtitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvSubtitle = textView;
    }

    public final View getDivider() {
        return this.divider;
    }

    public final void setDivider(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.divider = view;
    }

    public final View getPFavorite() {
        return this.pFavorite;
    }

    public final void setPFavorite(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.pFavorite = view;
    }

    public final int getPositionItem() {
        return this.positionItem;
    }

    public final void setPositionItem(int i) {
        this.positionItem = i;
    }

    /**
     * Order matters: bindLeague sets the title and subtitle text first, then the lines below
     * rewrite the title and, when the league has no country, hide the subtitle instead of showing
     * the empty string bindLeague wrote. The listeners read positionItem only when clicked, so
     * they see the position stored at the end of this call.
     */
    public final void bind(League items, boolean hideDivider, SearchKind searchItemAction, int position) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(searchItemAction, "searchItemAction");
        updateDividerVisibility(hideDivider);
        bindLeague(items);
        PlayerBasic league = items.league();
        this.tvTitle.setText((CharSequence) league.name().fullName());
        Country country = league.country();
        if (country != null) {
            TextView textView = this.tvSubtitle;
            textView.setVisibility(View.VISIBLE);
            textView.setText((CharSequence) country.name());
        } else {
            this.tvSubtitle.setVisibility(View.GONE);
        }
        ImageView favoriteIcon;
        ChannelSubscription subscription = items.league().subscription();
        // A missing subscription counts as not favorited, so the unfavorite icon is shown.
        if (subscription != null ? subscription.isSelected() : false) {
            favoriteIcon = this.ivFavorite;
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Both icons come from the theme through the row's context, so they follow the current
            // theme.
            favoriteIcon.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(itemView.getContext()));
        } else {
            favoriteIcon = this.ivFavorite;
            View itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            favoriteIcon.setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(itemView2.getContext()));
        }
        // Listeners are replaced on every bind, so a recycled holder acts on the league it was
        // last bound to.
        this.itemView.setOnClickListener(new ItemClickListener(searchItemAction, items));
        this.ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite(items);
            }
        });
        this.positionItem = position;
    }

    /**
     * Loads the logo through ImageViewBinder with the league placeholder; a league without an
     * image URL throws here, which aborts the whole bind.
     */
    private final void bindLeague(League items) {
        items.league();
        ImageSpec.Builder builder = ImageSpec.builder().atom(Universe.atom("Image")).placeHolder(AppServices.Placeholders.getLeague());
        String imageUrl = items.league().imageUrl();
        if (imageUrl == null) {
            Intrinsics.throwNpe();
        }
        PageElement build = builder.url(imageUrl).build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Image.builder()\n        \u2026                 .build()");
        ImageViewBinder.builder().view(this.itemView).ivImage(this.ivLogo).build().bind((ImageSpec) build);
        this.tvTitle.setText((CharSequence) items.league().name().fullName());
        Country country = items.league().country();
        if (country != null) {
            this.tvSubtitle.setText((CharSequence) country.name());
        } else {
            this.tvSubtitle.setText((CharSequence) "");
        }
    }

    /**
     * Disables the row and makes it unclickable at once, then restores both flags 1000 ms later
     * through a Handler on the calling thread's looper, so repeated taps during a toggle are
     * ignored. A new Handler is created per call, so each toggle schedules its own restore.
     */
    private final void disableClickTemporarily() {
        Handler handler = new Handler();
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        itemView.setEnabled(false);
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        itemView.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View itemView = LeagueViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                itemView.setEnabled(true);
                itemView = LeagueViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                itemView.setClickable(true);
            }
        }, 1000);
    }

    private final void updateDividerVisibility(boolean hideDivider) {
        if (hideDivider) {
            this.divider.setVisibility(View.GONE);
        } else {
            this.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Worked example: for a league whose subscription is selected, isFavorite is true, the
     * refreshed copy carries ChannelSubscription(false), doUnFavorite is sent with a subscription
     * created with false, and an unfavorite event is reported. The refresh goes out before the
     * service call, so the row updates without waiting for it.
     */
    private final void toggleFavorite(League items) {
        disableClickTemporarily();
        ChannelSubscription subscription = items.league().subscription();
        boolean isFavorite = subscription != null ? subscription.isSelected() : false;
        // At -1 the refresh is skipped, but the favorite request and analytics below still run.
        if (this.positionItem != -1) {
            SearchActionListener searchActionListener = this.listener;
            int i = this.positionItem;
            // The copy replaces only the league part; items itself is passed unchanged to the
            // service and analytics calls, and a later toggle on the same binding reads its
            // subscription again until the adapter rebinds.
            Object build = items.toBuilder().league(buildLeagueWithSubscription(items, isFavorite)).build();
            Intrinsics.checkExpressionValueIsNotNull(build, "item.toBuilder().league(\u2026tem, isFavorite)).build()");
            searchActionListener.onRefresh(i, (SearchRequest) build);
        }
        if (isFavorite) {
            App.environment().favoriteService().favoriteIO().doUnFavorite(SubscriptionFactory.INSTANCE.create(items, false), null);
            reportFavoriteAnalytics(items, false);
        } else {
            App.environment().favoriteService().favoriteIO().doFavorite(SubscriptionFactory.INSTANCE.create(items, true), null);
            reportFavoriteAnalytics(items, true);
        }
    }

    /**
     * Chooses the event family by the type of the controller currently on top; any other
     * controller records no event.
     */
    private final void reportFavoriteAnalytics(League items, boolean isFavorite) {
        Controller currentController = AppServices.ControllerHolder.getCurrentController();
        if (currentController instanceof FavoriteSearchController) {
            reportFavoriteSearchAnalytics((FavoriteSearchController) currentController, isFavorite, items);
        } else if (currentController instanceof GenericSearchController) {
            reportGenericSearchAnalytics(isFavorite, items);
        } else if (currentController instanceof SearchSuggestionController) {
            reportSearchSuggestionAnalytics((SearchSuggestionController) currentController, isFavorite, items);
        }
    }

    private final void reportSearchSuggestionAnalytics(SearchSuggestionController presenter, boolean isFavorite, League items) {
        // An empty sent query selects the trending events; any typed query selects the
        // quick-result events.
        if ((presenter.getPresenter().getSentQuery().length() == 0 ? 1 : null) != null) {
            if (isFavorite) {
                App.environment().analytics().favorite().favoriteLeague().favoriteLeagueInGenericSearchSuggestionTrending(items.league().id());
                return;
            } else {
                App.environment().analytics().favorite().favoriteLeague().unFavoriteLeagueInGenericSearchSuggestionTrending(items.league().id());
                return;
            }
        }
        if (isFavorite) {
            App.environment().analytics().favorite().favoriteLeague().favoriteLeagueInGenericSearchSuggestionQuickResult(items.league().id());
        } else {
            App.environment().analytics().favorite().favoriteLeague().unFavoriteLeagueInGenericSearchSuggestionQuickResult(items.league().id());
        }
    }

    private final void reportGenericSearchAnalytics(boolean isFavorite, League items) {
        if (isFavorite) {
            App.environment().analytics().favorite().favoriteLeague().favoriteLeagueInGenericSearch(items.league().id());
        } else {
            App.environment().analytics().favorite().favoriteLeague().unFavoriteLeagueInGenericSearch(items.league().id());
        }
    }

    private final void reportFavoriteSearchAnalytics(FavoriteSearchController presenter, boolean isFavorite, League items) {
        // Same split as the suggestion case, with the favorites-screen events: an empty sent query
        // goes to trending, otherwise to suggestion search.
        if ((presenter.getPresenter().getSentQuery().length() == 0 ? 1 : null) != null) {
            if (isFavorite) {
                App.environment().analytics().favorite().favoriteLeague().favoriteLeagueInSuggestionTrending(items.league().id());
                return;
            } else {
                App.environment().analytics().favorite().favoriteLeague().unFavoriteLeagueInSuggestionTrending(items.league().id());
                return;
            }
        }
        if (isFavorite) {
            App.environment().analytics().favorite().favoriteLeague().favoriteLeagueInSuggestionSearch(items.league().id());
        } else {
            App.environment().analytics().favorite().favoriteLeague().unFavoriteLeagueInSuggestionSearch(items.league().id());
        }
    }

    /**
     * Builds a league whose subscription holds the opposite of isFavorite, which is the state
     * after the toggle, e.g. isFavorite false gives ChannelSubscription(true).
     */
    private final PlayerBasic buildLeagueWithSubscription(League item, boolean isFavorite) {
        PlayerBasic league = item.league();
        return league.toBuilder().subscription(new ChannelSubscription(!isFavorite)).build();
    }

    /**
     * Row click handler bound to one league and action; both are checked non-null in the
     * constructor, so the switch never receives a null action.
     */
    private final class ItemClickListener implements View.OnClickListener {
        private final SearchKind searchItemAction;
        private final League league;

        public ItemClickListener(SearchKind searchItemAction, League league) {
            Intrinsics.checkParameterIsNotNull(searchItemAction, "searchItemAction");
            Intrinsics.checkParameterIsNotNull(league, "league");
            this.searchItemAction = searchItemAction;
            this.league = league;
        }

        public final League getLeague() {
            return this.league;
        }

        public final SearchKind getSearchItemAction() {
            return this.searchItemAction;
        }

        @Override
        public void onClick(View v) {
            switch (this.searchItemAction) {
                // NAVIGATE logs the selection before handing the league to the listener.
                case NAVIGATE:
                    String id = this.league.league().id();
                    App.environment().analytics().genericSearch().genericSearchLeagueItemSelect(id);
                    LeagueViewHolder.this.listener.onNavigate((SearchRequest) this.league);
                    return;
                // FAVORITE makes a tap anywhere on the row act like a tap on the star, including
                // the temporary disable.
                case FAVORITE:
                    LeagueViewHolder.this.toggleFavorite(this.league);
                    return;
                case QUERY:
                    submitQuery(this.league);
                    return;
                // Any other action value does nothing.
                default:
                    return;
            }
        }

        /**
         * Sends a one-element list holding the league's full name together with the search type
         * key, e.g. a league named Premier League yields the list [Premier League]; a null full
         * name throws before the listener is called.
         */
        private final void submitQuery(League item) {
            String fullName = item.league().name().fullName();
            ArrayList<String> list = new ArrayList<>();
            if (fullName == null) {
                Intrinsics.throwNpe();
            }
            list.add(fullName);
            LeagueViewHolder.this.listener.onQuery(list, item.searchType().getKey());
        }
    }
}
