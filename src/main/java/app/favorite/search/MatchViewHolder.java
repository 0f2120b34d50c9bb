/*
 * Binds one match row of a search list: the title shows both team names, the star icon shows
 * whether the match's subscription is selected, and click listeners decide what a tap does. A star
 * tap always toggles the favorite, and a row tap does so only when the search kind is FAVORITE.
 * Toggling briefly disables the row, sends the adapter a rebuilt item with the flipped
 * subscription, calls the favorite service, then logs an analytics event picked from the
 * controller on screen. For the QUERY kind, a row tap instead hands both team names and the search
 * type key to the listener's onQuery. bind must run before any tap, because it records the
 * position that the adapter refresh needs.
 */
package app.favorite.search;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.favorite.search.FavoriteSearchController;
import com.lanravia.medal.universe.search.SearchKind;
import com.lanravia.medal.universe.search.genericsearch.GenericSearchController;

import app.favorite.data.SubscriptionFactory;
import app.model3.MatchItem;
import app.model3.NamedItem;
import app.model3.TeamItem;
import app.search.SearchActionListener;
import app.search.view.SearchSuggestionController;
import app.sports.ChannelSubscription;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Child views are looked up once in the constructor and reused each time the holder is rebound;
 * positionItem holds -1 until bind runs.
 */
public final class MatchViewHolder extends RecyclerView.ViewHolder {
    private ViewGroup root;
    private ImageView ivFavorite;
    private ImageView ivLogo;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private View divider;
    /**
     * Adapter position recorded by bind; -1 means unbound, and toggleFavorite then skips the
     * adapter refresh but still calls the favorite service.
     */
    private int positionItem;
    /**
     * Receives onRefresh after a favorite toggle and onQuery after a QUERY row tap; it is the only
     * path from this holder back to the adapter.
     */
    private SearchActionListener refreshAdapterListener;

    /**
     * Each findViewById result is null-checked, so the inflated layout must contain all six ids,
     * or construction throws.
     */
    public MatchViewHolder(View view, SearchActionListener searchActionListener) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(searchActionListener, "refreshAdapterListener");
        this.refreshAdapterListener = searchActionListener;
        View findViewById = view.findViewById(R.id.search_item_root);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.search_item_root)");
        this.root = (ViewGroup) findViewById;
        findViewById = view.findViewById(R.id.iv_favorite);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_favorite)");
        this.ivFavorite = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.iv_logo);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_logo)");
        this.ivLogo = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tv_title)");
        this.tvTitle = (TextView) findViewById;
        findViewById = view.findViewById(R.id.tv_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tv_subtitle)");
        this.tvSubtitle = (TextView) findViewById;
        findViewById = view.findViewById(R.id.divider);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.divider)");
        this.divider = findViewById;
        this.positionItem = -1;
    }

    public final ViewGroup getRoot() {
        return this.root;
    }

    /**
     * Swapping a view through these setters does not move click listeners that bind has already
     * attached to the old view.
     */
    public final void setRoot(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "<set-?>");
        this.root = viewGroup;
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

    public final int getPositionItem() {
        return this.positionItem;
    }

    public final void setPositionItem(int i) {
        this.positionItem = i;
    }

    /**
     * z goes to setDividerVisible, where true hides the divider; searchKind chooses what a row tap
     * does; i becomes positionItem. Listeners are recreated on every bind, so a recycled holder
     * acts on the item bound most recently.
     */
    public final void bind(final MatchItem matchItem, boolean z, SearchKind searchKind, int i) {
        Intrinsics.checkParameterIsNotNull(matchItem, "data");
        Intrinsics.checkParameterIsNotNull(searchKind, "searchItemAction");
        setDividerVisible(z);
        setTeamNames(matchItem);
        // Match rows have no second line, so the subtitle is hidden even if a previous bind of
        // this holder showed it.
        this.tvSubtitle.setVisibility(View.GONE);
        ChannelSubscription subscription = matchItem.subscription();
        // A match with no subscription is drawn as not favorited, the same rule toggleFavorite
        // uses to read the current state.
        boolean selected = subscription != null ? subscription.isSelected() : false;
        ImageView imageView;
        if (selected) {
            imageView = this.ivFavorite;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            imageView.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(view.getContext()));
        } else {
            imageView = this.ivFavorite;
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            imageView.setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(view2.getContext()));
        }
        // The row listener depends on searchKind, while the star listener below toggles the
        // favorite whatever the kind.
        this.root.setOnClickListener(new SearchItemClickListener(searchKind, matchItem));
        this.ivLogo.setImageResource(R.drawable.m_ic_search_match);
        this.ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFavorite(matchItem);
            }
        });
        // Stored last; toggleFavorite reads it to tell the adapter which position to refresh.
        this.positionItem = i;
    }

    /**
     * Each side prefers the team's shortName and falls back to fullName; if both are null,
     * throwNpe fails the bind. A missing home or away team contributes an empty string.
     */
    private final void setTeamNames(MatchItem matchItem) {
        String fullName;
        String fullName2 = "";
        TeamItem homeTeam = matchItem.smBasicMatch().homeTeam();
        if (homeTeam != null) {
            if (homeTeam.team().name().shortName() != null) {
                fullName = homeTeam.team().name().shortName();
                if (fullName == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(fullName, "team.team().name().shortName()!!");
            } else {
                fullName = homeTeam.team().name().fullName();
                if (fullName == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(fullName, "team.team().name().fullName()!!");
            }
        } else {
            fullName = "";
        }
        String str = fullName;
        // fullName2 starts as "", so a null away team leaves it empty. For example, home shortName
        // "ARS" with no away team gives the title "ARS - ".
        TeamItem awayTeam = matchItem.smBasicMatch().awayTeam();
        if (awayTeam != null) {
            if (awayTeam.team().name().shortName() != null) {
                fullName2 = awayTeam.team().name().shortName();
                if (fullName2 == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(fullName2, "team.team().name().shortName()!!");
            } else {
                fullName2 = awayTeam.team().name().fullName();
                if (fullName2 == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(fullName2, "team.team().name().fullName()!!");
            }
        }
        // With shortNames "ARS" and "CHE", the title reads "ARS - CHE".
        this.tvTitle.setText(str + " - " + fullName2);
    }

    private final void bindItemClick(final MatchItem matchItem) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFavorite(matchItem);
            }
        });
    }

    /**
     * The update is optimistic. The listener gets a copy built with toBuilder carrying
     * ChannelSubscription(!z) before the service call is made. Example: z false refreshes with a
     * selected subscription, calls doFavorite with create(matchItem, true) and tracks true. The
     * item captured by this holder's listeners stays the old one until the adapter rebinds.
     */
    private final void toggleFavorite(MatchItem matchItem) {
        disableClickBriefly();
        ChannelSubscription subscription = matchItem.subscription();
        boolean z = subscription != null && subscription.isSelected();
        int i = this.positionItem;
        // With no recorded position there is nothing to refresh, but the favorite service call and
        // analytics below still run.
        if (i != -1) {
            this.refreshAdapterListener.onRefresh(i, matchItem.toBuilder().subscription(new ChannelSubscription(!z)).build());
        }
        // Unfavorite and favorite mirror each other; each returns after its own tracking so only
        // one event is logged per tap.
        if (z) {
            App.environment().favoriteService().favoriteIO().doUnFavorite(SubscriptionFactory.INSTANCE.create(matchItem, false), null);
            trackFavoriteChange(matchItem, false);
            return;
        }
        App.environment().favoriteService().favoriteIO().doFavorite(SubscriptionFactory.INSTANCE.create(matchItem, true), null);
        trackFavoriteChange(matchItem, true);
    }

    /**
     * Blocks repeated taps on the row for 1000 ms. new Handler() binds to the calling thread's
     * looper, which for a click callback is the main thread, so the delayed re-enable runs there.
     */
    private final void disableClickBriefly() {
        Handler handler = new Handler();
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        view.setEnabled(false);
        view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        view.setClickable(false);
        // After the delay both enabled and clickable are restored; if the holder was rebound
        // meanwhile, the restore still applies to this itemView.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = MatchViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                view.setEnabled(true);
                view = MatchViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                view.setClickable(true);
            }
        }, 1000);
    }

    /**
     * The event depends on which controller is current when the tap happens. Any controller other
     * than these three logs nothing, although the favorite change itself has already been made.
     */
    private final void trackFavoriteChange(MatchItem matchItem, boolean z) {
        Controller currentController = AppServices.ControllerHolder.getCurrentController();
        if (currentController instanceof FavoriteSearchController) {
            trackFavoriteSearchFavorite((FavoriteSearchController) currentController, z, matchItem);
        } else if (currentController instanceof GenericSearchController) {
            trackGenericSearchFavorite(z, matchItem);
        } else if (currentController instanceof SearchSuggestionController) {
            trackSearchSuggestionFavorite((SearchSuggestionController) currentController, z, matchItem);
        }
    }

    /**
     * An empty sent query means the user is viewing trending suggestions; any typed query counts
     * as a quick result.
     */
    private final void trackSearchSuggestionFavorite(SearchSuggestionController searchSuggestionController, boolean z, MatchItem matchItem) {
        if (searchSuggestionController.getPresenter().getSentQuery().length() == 0) {
            if (z) {
                App.environment().analytics().favorite().favoriteMatch().favoriteMatchInGenericSearchSuggestionTrending(matchItem);
            } else {
                App.environment().analytics().favorite().favoriteMatch().unFavoriteMatchInGenericSearchSuggestionTrending(matchItem);
            }
        } else if (z) {
            App.environment().analytics().favorite().favoriteMatch().favoriteMatchInGenericSearchSuggestionQuickResult(matchItem);
        } else {
            App.environment().analytics().favorite().favoriteMatch().unFavoriteMatchInGenericSearchSuggestionQuickResult(matchItem);
        }
    }

    /**
     * Generic search logs the same event whether or not a query was sent.
     */
    private final void trackGenericSearchFavorite(boolean z, MatchItem matchItem) {
        if (z) {
            App.environment().analytics().favorite().favoriteMatch().favoriteMatchInGenericSearch(matchItem);
        } else {
            App.environment().analytics().favorite().favoriteMatch().unFavoriteMatchInGenericSearch(matchItem);
        }
    }

    /**
     * Same split as trackSearchSuggestionFavorite, but it uses the favorite-search event names:
     * empty query maps to trending, otherwise to search.
     */
    private final void trackFavoriteSearchFavorite(FavoriteSearchController favoriteSearchController, boolean z, MatchItem matchItem) {
        if (favoriteSearchController.getPresenter().getSentQuery().length() == 0) {
            if (z) {
                App.environment().analytics().favorite().favoriteMatch().favoriteMatchInSuggestionTrending(matchItem);
            } else {
                App.environment().analytics().favorite().favoriteMatch().unFavoriteMatchInSuggestionTrending(matchItem);
            }
        } else if (z) {
            App.environment().analytics().favorite().favoriteMatch().favoriteMatchInSuggestionSearch(matchItem);
        } else {
            App.environment().analytics().favorite().favoriteMatch().unFavoriteMatchInSuggestionSearch(matchItem);
        }
    }

    /**
     * The flag is inverted: true hides the divider (GONE) and false shows it.
     */
    private final void setDividerVisible(boolean z) {
        if (z) {
            this.divider.setVisibility(View.GONE);
        } else {
            this.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An inner non-static class, so it can call the holder's toggleFavorite and reach
     * refreshAdapterListener.
     */
    private final class SearchItemClickListener implements View.OnClickListener {
        private final MatchItem match;
        private final SearchKind searchItemAction;

        public SearchItemClickListener(SearchKind searchKind, MatchItem matchItem) {
            Intrinsics.checkParameterIsNotNull(searchKind, "searchItemAction");
            Intrinsics.checkParameterIsNotNull(matchItem, "match");
            this.searchItemAction = searchKind;
            this.match = matchItem;
        }

        public final MatchItem getMatch() {
            return this.match;
        }

        public final SearchKind getSearchItemAction() {
            return this.searchItemAction;
        }

        /**
         * Only QUERY and FAVORITE do anything; every other SearchKind makes the row tap a no-op.
         */
        public void onClick(View view) {
            switch (this.searchItemAction) {
                case QUERY:
                    notifyQuery(this.match);
                    return;
                case FAVORITE:
                    MatchViewHolder.this.toggleFavorite(this.match);
                    return;
                default:
                    return;
            }
        }

        /**
         * Uses name().getName() rather than the short or full name shown in the title. The list
         * always has two entries, home first then away, and a missing team becomes an empty
         * string. Example: home only yields [home name, ""] plus the match's searchType key.
         */
        private final void notifyQuery(MatchItem matchItem) {
            String name;
            String name2;
            TeamItem homeTeam = matchItem.smBasicMatch().homeTeam();
            String str = "";
            if (homeTeam != null) {
                NamedItem name3 = homeTeam.team().name();
                Intrinsics.checkExpressionValueIsNotNull(name3, "it.team().name()");
                name = name3.getName();
                Intrinsics.checkExpressionValueIsNotNull(name, "it.team().name().name");
            } else {
                name = str;
            }
            TeamItem awayTeam = matchItem.smBasicMatch().awayTeam();
            if (awayTeam != null) {
                NamedItem name4 = awayTeam.team().name();
                Intrinsics.checkExpressionValueIsNotNull(name4, "it.team().name()");
                name2 = name4.getName();
                Intrinsics.checkExpressionValueIsNotNull(name2, "it.team().name().name");
            } else {
                name2 = str;
            }
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(name);
            arrayList.add(name2);
            MatchViewHolder.this.refreshAdapterListener.onQuery(arrayList, matchItem.searchType().getKey());
        }
    }
}
