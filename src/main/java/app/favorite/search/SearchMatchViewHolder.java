/*
 * Binds one search-result row for a match and handles taps on it. The constructor looks up every
 * child view once and keeps them in fields. bind then fills the team logos and names, a score or a
 * kick-off time chosen from the match status, the league label and the favorite icon, and attaches
 * fresh click handlers. A favorite toggle first disables the row for a second. It then asks the
 * listener to refresh the adapter position with a copy of the item whose subscription is flipped,
 * and calls the favorite service. The NAVIGATE action logs an analytics event and hands the item
 * to the listener's onNavigate.
 */
package app.favorite.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.DateTimeUtils;
import com.lanravia.medal.universe.search.SearchKind;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.favorite.data.SubscriptionFactory;
import app.search.SearchActionListener;
import app.match.model.MatchStatus;
import app.match.model.MatchStatusChecks;
import app.factory2.DensityUtils;
import app.theme.AndroidUtils;

import kotlin.jvm.internal.Intrinsics;

import app.sports.GameScore;
import app.sports.TeamScore;
import app.sports.ChannelSubscription;

import app.model3.TeamItem;
import app.model3.NamedItem;
import app.model3.League;
import app.model3.MatchItem;
import app.model3.PlayerBasic;

/**
 * Row holder whose view fields are all non-null from construction on, so bind and the helpers
 * never check them.
 */
public final class SearchMatchViewHolder extends RecyclerView.ViewHolder {
  /**
   * Receives both the adapter-refresh callback after a favorite toggle and the navigate callback
   * from row clicks; it must be non-null.
   */
  private SearchActionListener refreshAdapterListener;

  public SearchMatchViewHolder(View view, SearchActionListener refreshAdapterListener) {
    super(view);

    // Kotlin's parameter checks throw at once when the view or the listener is null, before any
    // lookup runs.
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(refreshAdapterListener,
        "refreshAdapterListener");
    this.refreshAdapterListener = refreshAdapterListener;

    // Each lookup below is null-checked and then cast, so a layout that lacks one of these ids or
    // uses another widget type fails here, at construction, instead of later during bind.
    View favoriteView = view
        .findViewById(R.id.iv_favorite);
    Intrinsics.checkExpressionValueIsNotNull(favoriteView,
        "view\n            .findViewById(R.id.iv_favorite)");
    this.ivFavorite = (SMImageView) favoriteView;

    View homeImageView = view
        .findViewById(R.id.iv_home);
    Intrinsics.checkExpressionValueIsNotNull(homeImageView,
        "view\n            .findViewById(R.id.iv_home)");
    this.ivHome = (SMImageView) homeImageView;

    View awayImageView = view
        .findViewById(R.id.iv_away);
    Intrinsics.checkExpressionValueIsNotNull(awayImageView,
        "view\n            .findViewById(R.id.iv_away)");
    this.ivAway = (SMImageView) awayImageView;

    View homeNameView = view
        .findViewById(R.id.tv_home);
    Intrinsics.checkExpressionValueIsNotNull(homeNameView,
        "view\n            .findViewById(R.id.tv_home)");
    this.tvHome = (RtlTextView) homeNameView;

    View awayNameView = view
        .findViewById(R.id.tv_away);
    Intrinsics.checkExpressionValueIsNotNull(awayNameView,
        "view\n            .findViewById(R.id.tv_away)");
    this.tvAway = (RtlTextView) awayNameView;

    View homeResultView = view
        .findViewById(R.id.tv_result_home);
    Intrinsics.checkExpressionValueIsNotNull(homeResultView,
        "view\n            .findVi…ById(R.id.tv_result_home)");
    this.tvResultHome = (RtlTextView) homeResultView;

    View resultView = view
        .findViewById(R.id.tv_result);
    Intrinsics.checkExpressionValueIsNotNull(resultView,
        "view\n            .findViewById(R.id.tv_result)");
    this.tvResult = (RtlTextView) resultView;

    View awayResultView = view
        .findViewById(R.id.tv_result_away);
    Intrinsics.checkExpressionValueIsNotNull(awayResultView,
        "view\n            .findVi…ById(R.id.tv_result_away)");
    this.tvAwayScore = (RtlTextView) awayResultView;

    View leagueView = view
        .findViewById(R.id.tv_date_or_league);
    Intrinsics.checkExpressionValueIsNotNull(leagueView,
        "view\n            .findVi…d(R.id.tv_date_or_league)");
    this.tvLeagueName = (RtlTextView) leagueView;

    View dividerView = view
        .findViewById(R.id.divider);
    Intrinsics.checkExpressionValueIsNotNull(dividerView,
        "view\n            .findViewById(R.id.divider)");
    this.divider = dividerView;

    View resultGroupView = view
        .findViewById(R.id.vg_result);
    Intrinsics.checkExpressionValueIsNotNull(resultGroupView,
        "view\n            .findViewById(R.id.vg_result)");
    this.vgResult = resultGroupView;
  }

  /**
   * These fields are filled once in the constructor; the setters reject null, so they stay
   * non-null.
   */
  private SMImageView ivFavorite;

  private SMImageView ivHome;

  private SMImageView ivAway;

  private RtlTextView tvHome;

  private RtlTextView tvAway;

  private RtlTextView tvResultHome;

  private RtlTextView tvResult;

  private RtlTextView tvAwayScore;

  private RtlTextView tvLeagueName;

  private View divider;

  private View vgResult;

  public final SMImageView getIvFavorite() {
    return ivFavorite;
  }

  /**
   * Kotlin-style setter; passing null throws with the "<set-?>" label instead of storing it.
   */
  public final void setIvFavorite(SMImageView view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    ivFavorite = view;
  }

  public final RtlTextView getTvAwayScore() {
    return tvAwayScore;
  }

  public final void setTvAwayScore(RtlTextView view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    tvAwayScore = view;
  }

  public final RtlTextView getTvLeagueName() {
    return tvLeagueName;
  }

  public final void setTvLeagueName(RtlTextView view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    tvLeagueName = view;
  }

  public final View getDivider() {
    return divider;
  }

  public final void setDivider(View view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    divider = view;
  }

  public final View getVgResult() {
    return vgResult;
  }

  public final void setVgResult(View view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    vgResult = view;
  }

  /**
   * Fills every part of the row for one item; the holder is recycled, so each branch below sets
   * both states rather than relying on earlier values. hideDivider removes the divider with GONE,
   * and searchItemAction decides what a tap on the whole row does.
   */
  public final void bind(MatchItem item, boolean hideDivider, SearchKind searchItemAction) {
    Intrinsics.checkParameterIsNotNull(item, "data");
    Intrinsics.checkParameterIsNotNull(searchItemAction, "searchItemAction");
    setDividerHidden(hideDivider);

    // A match without a home or away team throws a NullPointerException here, so both teams must
    // be present before bind is called.
    TeamItem homeTeam = item.smBasicMatch().homeTeam();
    if (homeTeam == null) {
      Intrinsics.throwNpe();
    }
    Intrinsics.checkExpressionValueIsNotNull(homeTeam, "item.smBasicMatch().homeTeam()!!");
    bindHomeTeam(homeTeam);
    TeamItem awayTeam = item.smBasicMatch().awayTeam();
    if (awayTeam == null) {
      Intrinsics.throwNpe();
    }
    Intrinsics.checkExpressionValueIsNotNull(awayTeam, "item.smBasicMatch().awayTeam()!!");
    bindAwayTeam(awayTeam);
    // Runs before the league label and favorite icon are set; it touches only the result views and
    // their group.
    updateStatusDisplay(item);

    // Prefer the league's short name, fall back to its full name
    RtlTextView leagueView = tvLeagueName;
    // Walks league, league(), name() and shortName(), stopping at the first null link. An item
    // whose short name is null but whose full name is set shows the full name. If any earlier link
    // is null, the text passed to setText is null.
    League league = item.smBasicMatch().league();
    PlayerBasic leagueInfo;
    NamedItem leagueName;
    String shortName;
    CharSequence leagueText;
    if (league != null && (leagueInfo = league.league()) != null && (leagueName = leagueInfo.name()) != null
        && (shortName = leagueName.shortName()) != null) {
      leagueText = (CharSequence) shortName;
    } else {
      League fallbackLeague = item.smBasicMatch().league();
      PlayerBasic fallbackInfo;
      NamedItem fallbackName;
      String fullName;
      if (fallbackLeague != null && (fallbackInfo = fallbackLeague.league()) != null
          && (fallbackName = fallbackInfo.name()) != null) {
        fullName = fallbackName.fullName();
      } else {
        fullName = null;
      }
      leagueText = (CharSequence) fullName;
    }
    leagueView.setText(leagueText);

    // The icon counts as favorited only when a subscription exists and isSelected is true; a null
    // subscription shows the unfavorite icon. Both branches set a drawable, so a recycled row
    // never keeps the previous item's icon.
    ChannelSubscription subscription = item.subscription();
    if (subscription != null ? subscription.isSelected() : false) {
      SMImageView favoriteView = ivFavorite;
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      favoriteView.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(itemView.getContext()));
    }
    else {
      SMImageView favoriteView = ivFavorite;
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      favoriteView.setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(itemView.getContext()));
    }
    // A new listener is created on every bind and captures this item and action, so a recycled
    // holder never acts on the item it showed before.
    this.itemView.setOnClickListener(new ItemClickListener(searchItemAction, item));

    // A tap on the star always toggles, whatever searchItemAction is.
    ivFavorite.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        toggleFavorite(item);
      }
    });
  }

  /**
   * Live and final matches show the score and every other status shows the kick-off time.
   * Background and text color are then derived from the same status. Each read of status() is
   * checked and throws if it returns null.
   */
  private final void updateStatusDisplay(MatchItem item) {
    String status = item.smBasicMatch().status();
    Intrinsics.checkExpressionValueIsNotNull(status, "item.smBasicMatch().status()");
    if (!isLiveStatus(status)) {
      status = item.smBasicMatch().status();
      Intrinsics.checkExpressionValueIsNotNull(status, "item.smBasicMatch().status()");
      if (!isFinishedStatus(status)) {
        showMatchTime(item.smBasicMatch().playTime());
      } else {
        showScore(item.smBasicMatch().score(), item.smBasicMatch().playTime());
      }
    } else {
      showScore(item.smBasicMatch().score(), item.smBasicMatch().playTime());
    }
    status = item.smBasicMatch().status();
    Intrinsics.checkExpressionValueIsNotNull(status, "item.smBasicMatch().status()");
    applyStatusBackground(status);
    status = item.smBasicMatch().status();
    Intrinsics.checkExpressionValueIsNotNull(status, "item.smBasicMatch().status()");
    applyStatusTextColor(status);
  }

  /**
   * Live rows get the white color resource so the numbers read on the accent background; any other
   * status, final included, uses the theme's textColorPrimary. All three result views are set each
   * time, which resets the color of a recycled row.
   */
  private final void applyStatusTextColor(String status) {
    Integer color;
    if (!isLiveStatus(status)) {
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      color = Integer.valueOf(AndroidUtils.SystemUtils.ThemeUtils
          .readColor(itemView.getContext(), R.attr.textColorPrimary));
    } else {
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      Context context = itemView.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
      color = Integer.valueOf(context.getResources().getColor(R.color.mdl_nc_generic_white));
    }
    tvResultHome.setTextColor(color.intValue());
    tvResult.setTextColor(color.intValue());
    tvAwayScore.setTextColor(color.intValue());
  }

  /**
   * Live matches get a rounded drawable in the theme accent color and final matches one in
   * sectionBackground, both with a 3dp corner radius converted to pixels. Any other status clears
   * the background to transparent color 0, removing a drawable left by a previous item.
   */
  private final void applyStatusBackground(String status) {
    if (isLiveStatus(status)) {
      int cornerRadius = DensityUtils.toPx(3.0F);
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      int accentColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorAccent);
      vgResult.setBackground((Drawable) AppUtils.DrawableBuilder.builder(
              Integer.valueOf(0),
              cornerRadius,
              accentColor,
              AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorAccent)));
    } else if (isFinishedStatus(status)) {
      int cornerRadius = DensityUtils.toPx(3.0F);
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      int sectionColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground);
      vgResult.setBackground((Drawable) AppUtils.DrawableBuilder.builder(
              Integer.valueOf(0),
              cornerRadius,
              sectionColor,
              AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground)));
    } else {
      vgResult.setBackgroundColor(0);
    }
  }

  private final boolean isLiveStatus(String status) {
    return MatchStatusChecks.isMatchLive(status);
  }

  /**
   * Only an exact match with the FINAL key counts; areEqual is null-safe, so a null status is
   * simply not final.
   */
  private final boolean isFinishedStatus(String status) {
    return Intrinsics.areEqual(MatchStatus.FINAL.getKey(), status);
  }

  /**
   * The side views are blanked so only the centre shows the time. playTime is multiplied by 1000
   * before formatting, so it is read as seconds; 90 becomes 90000.
   */
  private final void showMatchTime(long playTime) {
    tvResultHome.setText((CharSequence) "");
    tvResult.setText((CharSequence) DateTimeUtils.HourMinuteFormatter.getHourMinute(playTime * (long) 1000));
    tvAwayScore.setText((CharSequence) "");
  }

  /**
   * A null score falls back to the time view, so a live or final match without a score still shows
   * something.
   */
  private final void showScore(GameScore score, long playTime) {
    if (score == null) {
      showMatchTime(playTime);
      return;
    }
    TeamScore homeScore = score.homeScore();
    // Once a score exists, both team scores must be non-null or a NullPointerException is thrown.
    if (homeScore == null) {
      Intrinsics.throwNpe();
    }
    String homeGoals = String.valueOf(homeScore.score());
    TeamScore awayScore = score.awayScore();
    if (awayScore == null) {
      Intrinsics.throwNpe();
    }
    String awayGoals = String.valueOf(awayScore.score());
    String homePenalty;
    // A penalty score is wrapped in parentheses. The home one goes after the goals and the away
    // one before them, so both sit next to the separator. Home 1 with penalties 4 and away 1 with
    // penalties 3 renders "1(4)", " - ", "(3)1".
    if (homeScore.penaltyScore() != null) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("(");
      homePenalty = stringBuilder.append(String.valueOf(homeScore.penaltyScore())).append(")").toString();
    } else {
      homePenalty = "";
    }
    String awayPenalty = "";
    if (awayScore.penaltyScore() != null) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("(");
      awayPenalty = stringBuilder.append(String.valueOf(awayScore.penaltyScore()))
          .append(")")
          .toString();
    }
    tvResultHome
        .setText((CharSequence) (homeGoals + homePenalty));
    tvResult.setText((CharSequence) " - ");
    tvAwayScore
        .setText((CharSequence) (awayPenalty + awayGoals));
  }

  /**
   * Loads the team logo from its image URL and shows the team's full name; bindAwayTeam does the
   * same for the away views.
   */
  private final void bindHomeTeam(TeamItem teamItem) {
    ivHome.load(teamItem.team().imageUrl());
    tvHome.setText((CharSequence) teamItem.team().name().fullName());
  }

  private final void bindAwayTeam(TeamItem teamItem) {
    ivAway.load(teamItem.team().imageUrl());
    tvAway.setText((CharSequence) teamItem.team().name().fullName());
  }

  /**
   * GONE also frees the divider's layout space. Both states are set because a recycled row may
   * arrive with either one.
   */
  private final void setDividerHidden(boolean hidden) {
    if (hidden) {
      this.divider.setVisibility(View.GONE);
    } else {
      this.divider.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Shared by the star tap and the FAVORITE row action. The current state is read before anything
   * changes; a null subscription counts as not selected.
   */
  private final void toggleFavorite(final MatchItem item) {
    disableItemTemporarily();
    ChannelSubscription subscription = item.subscription();
    boolean isSelected;
    if (subscription != null) {
      isSelected = subscription.isSelected();
    } else {
      isSelected = false;
    }

    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no current
    // position, for example during removal. The adapter refresh is then skipped, but the service
    // call below still runs.
    if (getAdapterPosition() != -1) {
      SearchActionListener searchActionListener = refreshAdapterListener;
      int adapterPosition = getAdapterPosition();
      // The refresh gets a rebuilt copy of the item whose subscription holds the opposite state,
      // so the row redraws with the new icon before the service call finishes.
      Object request = item.toBuilder().subscription(new ChannelSubscription(!isSelected)).build();
      Intrinsics.checkExpressionValueIsNotNull(request,
          "item.toBuilder().subscri…te)\n            ).build()");
      searchActionListener.onRefresh(adapterPosition, (SearchRequest) request);
    }

    // Branches on the state read before the refresh. An item that was selected is unfavorited with
    // a subscription built for false; otherwise it is favorited with one built for true.
    if (isSelected) {
      App.environment().favoriteService().favoriteIO()
          .doUnFavorite(SubscriptionFactory.INSTANCE.create(item, false), null);
    } else {
      App.environment().favoriteService().favoriteIO()
          .doFavorite(SubscriptionFactory.INSTANCE.create(item, true), null);
    }
  }

  /**
   * Blocks repeated taps on the row for 1000 ms. new Handler() binds to the calling thread's
   * Looper, so this must run on a thread that has one, as the UI thread does.
   */
  private final void disableItemTemporarily() {
    Handler handler = new Handler();
    View itemView = this.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    itemView.setEnabled(false);
    itemView = this.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    itemView.setClickable(false);
    // The re-enable runs on the holder's current itemView after the delay, whatever item the
    // holder shows by then.
    handler.postDelayed((Runnable) (new Runnable() {
      public final void run() {
        View itemView = SearchMatchViewHolder.this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        itemView.setEnabled(true);
        itemView = SearchMatchViewHolder.this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        itemView.setClickable(true);
      }
    }), 1000L);
  }

  /**
   * Captures the action and the item at bind time so the row click acts on the item that was
   * shown.
   */
  private final class ItemClickListener implements View.OnClickListener {
    private final SearchKind searchItemAction;
    private final MatchItem smMatch;

    public ItemClickListener(SearchKind searchItemAction, MatchItem smMatch) {
      Intrinsics.checkParameterIsNotNull(searchItemAction, "searchItemAction");
      Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");
      this.searchItemAction = searchItemAction;
      this.smMatch = smMatch;
    }

    public final SearchKind getSearchItemAction() {
      return searchItemAction;
    }

    public final MatchItem getSmMatch() {
      return smMatch;
    }

    @Override
    public void onClick(View v) {
      // Both fields were null-checked in the constructor, so the switch never sees a null action.
      // NAVIGATE reports the match id to analytics before forwarding the item, FAVORITE toggles it
      // as the star does, and any other value does nothing.
      switch (searchItemAction) {
        case NAVIGATE:
          MatchItem match = smMatch;
          App.environment().analytics().genericSearch()
              .genericSearchMatchItemSelect(match.smBasicMatch().id());
          refreshAdapterListener.onNavigate((SearchRequest) smMatch);
          break;
        case FAVORITE:
          toggleFavorite(smMatch);
          break;
        default:
          break;
      }
    }
  }
}
