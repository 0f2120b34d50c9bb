/*
 * Binds a team search-result row: logo, display name with an optional gender suffix, a country
 * subtitle, a favorite icon and a divider. bind fills the views and installs two click handlers.
 * The row handler acts on the SearchKind it is given (send a query, toggle the favorite, or
 * navigate), while the favorite icon always toggles. A toggle first asks the listener to refresh
 * the row at the stored position with the flipped subscription. It then calls the favorite service
 * and logs analytics chosen by the type of the current controller. The position field links bind
 * and the toggle, so a row refresh only happens once bind has stored it.
 */
package app.favorite.search;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.favorite.data.SubscriptionFactory;
import app.geo.Country;
import app.model3.NamedItem;
import app.model3.PlayerBasic;
import app.model3.TeamItem;
import app.search.SearchActionListener;
import app.search.view.SearchSuggestionController;
import app.sports.ChannelSubscription;
import app.target.PageElement;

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

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TeamViewHolder extends RecyclerView.ViewHolder {
  private View view;
  private SearchActionListener refreshAdapterListener;
  private ImageView ivFavorite;
  private ImageView ivLogo;
  private TextView tvTitle;
  private TextView tvSubtitle;
  private View divider;
  /**
   * Adapter position of the bound row. It is -1 until bind runs, and toggleFavorite skips the row
   * refresh while it is still -1.
   */
  private int position;

  public TeamViewHolder(@NotNull View view,
                        @NotNull SearchActionListener refreshAdapterListener) {

    super(view);
    this.view = view;
    this.refreshAdapterListener = refreshAdapterListener;
    View findViewById = this.view.findViewById(R.id.iv_favorite);

    // Each lookup is checked, so a layout missing one of these ids fails here at construction
    // rather than later in bind.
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
    this.position = -1;
  }

  @NotNull
  public final View getView() {
    return this.view;
  }

  public final void setView(@NotNull View view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    this.view = view;
  }

  @NotNull
  public final ImageView getIvFavorite() {
    return this.ivFavorite;
  }

  public final void setIvFavorite(@NotNull ImageView view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    this.ivFavorite = view;
  }

  @NotNull
  public final ImageView getIvLogo() {
    return this.ivLogo;
  }

  public final void setIvLogo(@NotNull ImageView view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    this.ivLogo = view;
  }

  @NotNull
  public final TextView getTvTitle() {
    return this.tvTitle;
  }

  public final void setTvTitle(@NotNull TextView view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    this.tvTitle = view;
  }

  @NotNull
  public final TextView getTvSubtitle() {
    return this.tvSubtitle;
  }

  public final void setTvSubtitle(@NotNull TextView view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    this.tvSubtitle = view;
  }

  @NotNull
  public final View getDivider() {
    return this.divider;
  }

  public final void setDivider(@NotNull View view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    this.divider = view;
  }

  public final void bind(@NotNull final TeamItem items,
                         boolean hiddenDivider,
                         @NotNull SearchKind searchItemAction,
                         final int position) {
    Intrinsics.checkParameterIsNotNull(items, "items");
    Intrinsics.checkParameterIsNotNull(searchItemAction, "searchItemAction");
    // The flag is inverted: true hides the divider and false shows it.
    setDividerVisible(hiddenDivider);
    // bindTeam also sets the title and subtitle, but the lines below overwrite both, so only its
    // logo loading lasts. A null image URL throws there, before any text is set.
    bindTeam(items);
    PlayerBasic team = items.team();

    NamedItem name = team.name();
    Intrinsics.checkExpressionValueIsNotNull(name, "it.name()");
    // Example: short name "ABC" with gender "W" gives the title "ABC (W) ", including the trailing
    // space. With no usable name the title starts from " - ".
    CharSequence dataText = String.valueOf(displayName(name));
    if (team.gender() != null) {
      dataText = dataText + " (" + team.gender() + ") ";
    }

    this.tvTitle.setText(dataText);
    Country country = team.country();
    if (country != null) {
      tvSubtitle.setVisibility(View.VISIBLE);
      tvSubtitle.setText(country.name());
    } else {
      tvSubtitle.setVisibility(View.GONE);
    }

    ChannelSubscription subscription = items.team().subscription();
    // A missing subscription counts as not favorite and shows the unfavorite icon.
    if (subscription != null ? subscription.isSelected() : false) {
      ivFavorite.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(this.itemView.getContext()));
    } else {
      ivFavorite.setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(this.itemView.getContext()));
    }

    // Both listeners are replaced on every bind, so a recycled holder acts on its newest item and
    // SearchKind.
    this.itemView.setOnClickListener((View.OnClickListener) (new TeamViewHolder.TeamClickListener(
            searchItemAction,
            items)));
    this.ivFavorite.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

      public final void onClick(View it) {
        toggleFavorite(items);
      }
    }));
    // Stored after the listeners are set. The handlers read this field when they fire, so they use
    // the position from the most recent bind.
    this.position = position;
  }

  /**
   * Prefers a non-empty short name, then a non-empty full name, and otherwise falls back to the
   * placeholder " - ". A zero-length name counts as absent.
   */
  private final CharSequence displayName(NamedItem name) {
    return (CharSequence) (name.shortName() != null && name.shortName() != null && name.shortName()
            .length() > 0
            ? name.shortName()
            : (name.fullName() != null && name.fullName() != null && name.fullName()
                    .length() > 0 ? name.fullName() : (CharSequence) " - "));
  }

  /**
   * Loads the logo through ImageViewBinder with the team placeholder. Also sets the title to the
   * full name and the subtitle to the country name, or blank when there is no country.
   */
  private final void bindTeam(TeamItem item) {

    item.team();

    ImageSpec.Builder bindTeam = ImageSpec.builder()
            .atom(Universe.atom("Image"))
            .placeHolder(AppServices.Placeholders.getTeam());
    String imageUrl = item.team()
            .imageUrl();
    // A null image URL throws a null-pointer exception instead of building a spec without a URL.
    if (imageUrl == null) {
      Intrinsics.throwNpe();
    }
    PageElement imageSpec = bindTeam.url(imageUrl)
            .build();
    Intrinsics.checkExpressionValueIsNotNull(imageSpec, "Image.builder()\n        \u2026                 .build()");
    (ImageViewBinder.builder()
            .view(this.itemView)
            .ivImage(this.ivLogo)
            .build()).bind((ImageSpec) imageSpec);

    this.tvTitle.setText(item.team()
            .name()
            .fullName());
    Country country = item.team()
            .country();
    if (country != null) {
      this.tvSubtitle.setText(country.name());

    } else {
      this.tvSubtitle.setText((CharSequence) "");
    }

  }

  /**
   * Despite the parameter name, true sets GONE and false sets VISIBLE.
   */
  private final void setDividerVisible(boolean isVisible) {
    if (isVisible) {
      this.divider.setVisibility(View.GONE);
    } else {
      this.divider.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Works from the state captured at the last bind. isFavorite holds the old state, and both the
   * row refresh and the service call use its negation.
   */
  private final void toggleFavorite(final TeamItem item) {
    // Blocks further taps on the row for one second while the change is sent.
    this.disableClickTemporarily();
    boolean isFavorite = item.team()
            .subscription() != null
            ? item.team()
            .subscription()
            .isSelected()
            : false;
    // Before any bind the position is -1, so only the service call and analytics run.
    if (this.position != -1) {
      SearchActionListener listener = this.refreshAdapterListener;
      // Refresh the list row with the toggled subscription state.
      Object refreshedItem = item.toBuilder()
              .team(this.withSubscription(item, isFavorite))
              .build();
      Intrinsics.checkExpressionValueIsNotNull(refreshedItem,
              "item.toBuilder().team(up\u2026tem, isFavorite)).build()");
      listener.onRefresh(this.position, (SearchRequest) refreshedItem);
    }

    // Example: a team that is currently favorite gets unfavorited, so the subscription is created
    // with false and tracked as false. Otherwise both use true.
    if (isFavorite) {
      App.environment()
              .favoriteService()
              .favoriteIO()
              .doUnFavorite(SubscriptionFactory.INSTANCE.create(item, false), null);
      this.trackFavoriteChange(item, false);
    } else {
      App.environment()
              .favoriteService()
              .favoriteIO()
              .doFavorite(SubscriptionFactory.INSTANCE.create(item, true), null);
      this.trackFavoriteChange(item, true);
    }
  }

  private final void disableClickTemporarily() {

    // The no-argument Handler posts to the looper of the calling thread, here the thread running
    // the click handler.
    Handler handler = new Handler();

    this.itemView.setEnabled(false);
    this.itemView.setClickable(false);
    // Re-enables the row after 1000 ms. A holder rebound within that window stays disabled until
    // the delay ends.
    handler.postDelayed((new Runnable() {

      public final void run() {
        itemView.setEnabled(true);
        itemView.setClickable(true);
      }
    }), 1000L);

  }

  /**
   * isFavorite is the new state. The event is chosen by the type of the current controller, and
   * any other controller type logs nothing.
   */
  private final void trackFavoriteChange(TeamItem item, boolean isFavorite) {
    Controller currentController = AppServices.ControllerHolder.getCurrentController();
    if (currentController instanceof FavoriteSearchController) {
      trackFavoriteSearchFavorite((FavoriteSearchController) currentController, isFavorite, item);
    } else if (currentController instanceof GenericSearchController) {
      trackGenericSearchFavorite(isFavorite, item);
    } else if (currentController instanceof SearchSuggestionController) {
      trackSuggestionFavorite((SearchSuggestionController) currentController, isFavorite, item);
    }

  }

  /**
   * Picks one of four events: trending or quick result, each in a favorite and an unfavorite form.
   */
  private final void trackSuggestionFavorite(SearchSuggestionController controller,
                                             boolean isFavorite,
                                             TeamItem item) {
    // An empty sent query means the trending suggestions are shown.
    if (controller.getPresenter()
            .getSentQuery()
            .length() == 0) {
      if (isFavorite) {
        App.environment()
                .analytics()
                .favorite()
                .favoriteTeam()
                .favoriteTeamInGenericSearchSuggestionTrending(item.team()
                        .id());
      } else {
        App.environment()
                .analytics()
                .favorite()
                .favoriteTeam()
                .unFavoriteTeamInGenericSearchSuggestionTrending(item.team()
                        .id());
      }
    } else if (isFavorite) {
      App.environment()
              .analytics()
              .favorite()
              .favoriteTeam()
              .favoriteTeamInGenericSearchSuggestionQuickResult(item.team()
                      .id());
    } else {
      App.environment()
              .analytics()
              .favorite()
              .favoriteTeam()
              .unFavoriteTeamInGenericSearchSuggestionQuickResult(item.team()
                      .id());
    }

  }

  /**
   * Generic search logs only favorite or unfavorite, with no split between trending and query
   * results.
   */
  private final void trackGenericSearchFavorite(boolean isFavorite, TeamItem item) {

    if (isFavorite) {
      App.environment()
              .analytics()
              .favorite()
              .favoriteTeam()
              .favoriteTeamInGenericSearch(item.team()
                      .id());
    } else {
      App.environment()
              .analytics()
              .favorite()
              .favoriteTeam()
              .unFavoriteTeamInGenericSearch(item.team()
                      .id());
    }

  }

  /**
   * Same split as the suggestion case, but using the favorites-search screen's trending and search
   * events.
   */
  private final void trackFavoriteSearchFavorite(FavoriteSearchController controller,
                                                 boolean isFavorite,
                                                 TeamItem item) {
    // An empty sent query means the trending suggestions are shown.
    if (controller.getPresenter()
            .getSentQuery()
            .length() == 0) {
      if (isFavorite) {
        App.environment()
                .analytics()
                .favorite()
                .favoriteTeam()
                .favoriteTeamInSuggestionTrending(item.team()
                        .id());
      } else {
        App.environment()
                .analytics()
                .favorite()
                .favoriteTeam()
                .unFavoriteTeamInSuggestionTrending(item.team()
                        .id());
      }
    } else if (isFavorite) {
      App.environment()
              .analytics()
              .favorite()
              .favoriteTeam()
              .favoriteTeamInSuggestionSearch(item.team()
                      .id());
    } else {
      App.environment()
              .analytics()
              .favorite()
              .favoriteTeam()
              .unFavoriteTeamInSuggestionSearch(item.team()
                      .id());
    }

  }

  /**
   * Returns a team built from the item's team with a new ChannelSubscription made from the negated
   * flag and a null second argument.
   */
  private final PlayerBasic withSubscription(TeamItem item, boolean isFavorite) {
    return item.team()
            .toBuilder()
            .subscription(new ChannelSubscription(!isFavorite, null))
            .build();
  }


  /**
   * Row click handler that keeps the SearchKind and item captured at bind. It is an inner class so
   * it can reach the holder's listener and toggleFavorite.
   */
  private final class TeamClickListener implements View.OnClickListener {
    @NotNull
    private final SearchKind searchItemAction;
    @NotNull
    private final TeamItem team;

    public TeamClickListener(@NotNull SearchKind searchItemAction,
                             @NotNull TeamItem team) {
      Intrinsics.checkParameterIsNotNull(searchItemAction, "searchItemAction");
      Intrinsics.checkParameterIsNotNull(team, "team");
      this.searchItemAction = searchItemAction;
      this.team = team;
    }

    @NotNull
    public final SearchKind getSearchItemAction() {
      return this.searchItemAction;
    }

    @NotNull
    public final TeamItem getTeam() {
      return this.team;
    }

    public void onClick(View view) {
      // QUERY and FAVORITE return at once. NAVIGATE logs a selection event with the team id and
      // then hands the item to the listener. Any other kind does nothing.
      switch (searchItemAction) {
        case QUERY:
          sendQuery(team);
          return;

        case FAVORITE:
          toggleFavorite(team);
          return;

        case NAVIGATE:
          String id = team.team()
                  .id();
          App.environment()
                  .analytics()
                  .genericSearch()
                  .genericSearchTeamItemSelect(id);
          // The cast to SearchRequest must hold at runtime. Otherwise a ClassCastException is
          // thrown after the analytics event has already been logged.
          refreshAdapterListener.onNavigate((SearchRequest) (team));
          break;
        default:

      }
    }

    /**
     * Sends the team's full name as a one-element query list, together with the key of the item's
     * search type.
     */
    private final void sendQuery(TeamItem item) {
      String value = item.team()
              .name()
              .fullName();
      ArrayList<String> queries = new ArrayList<>();
      // A null full name throws here, so onQuery never receives a null query.
      if (value == null) {
        Intrinsics.throwNpe();
      }
      queries.add(value);
      refreshAdapterListener.onQuery(queries, item.searchType()
              .getKey());

    }
  }

}
