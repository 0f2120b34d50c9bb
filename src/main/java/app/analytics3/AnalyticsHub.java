/*
 * Gathers analytics trackers for every app area behind one TrackerRegistry, so callers report
 * events to the hub without knowing how many analytics back-ends exist. Each area has a composite
 * object, created once as a final field. addImplementation takes another registry and hands each
 * of its area trackers to the matching composite. The getters always return these composites,
 * never a registered implementation, so the object a caller gets back stays the same however many
 * back-ends are added. Because the hub is a registry itself, code that accepts a TrackerRegistry
 * can be given the hub in place of a single back-end.
 */
package app.analytics3;

import ui.actions.Screens;
import app.analytics5.BellTracker;
import app.analytics5.CampaignTracker;
import app.analytics5.CommentTracker;
import app.analytics5.FavoriteTracker;
import app.analytics5.GenericSearchTracker;
import app.analytics5.GetStartedTracker;
import app.analytics5.HomeNavigator;
import app.analytics5.LanguageTracker;
import app.analytics5.LeagueTracker;
import app.analytics5.LikeTracker;
import app.analytics5.LoginTracker;
import app.analytics5.MatchDetailTracker;
import app.analytics5.PlayerTracker;
import app.analytics5.PopupTracker;
import app.analytics5.PredictionTracker;
import app.analytics5.PurchaseListener;
import app.analytics5.RichNewsTracker;
import app.analytics5.SearchTracker;
import app.analytics5.TeamNavigator;
import app.analytics5.TrackerRegistry;
import app.analytics5.WebServiceTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class AnalyticsHub implements TrackerRegistry {

  /**
   * Like every getter here, this returns the hub's own final composite, so callers may keep the
   * returned object rather than asking the hub again.
   */
  @Override public final FavoriteTracker favorite() {
    return favoriteAnalytics;
  }

  @Override public final BellTracker bell() {
    return bellAnalytics;
  }

  /**
   * The transfer area is typed as LikeTracker, and its composite relays the like and dislike
   * events for teams and players.
   */
  @Override public final LikeTracker transfer() {
    return transferAnalytics;
  }

  @Override public final CommentTracker comment() {
    return commentAnalytics;
  }

  @Override public final SearchTracker search() {
    return searchAnalytics;
  }

  @Override public final LoginTracker login() {
    return loginAnalytics;
  }

  @Override public final GetStartedTracker getStartedAndQuickSetup() {
    return getStartedAnalytics;
  }

  @Override public final LanguageTracker changeLanguage() {
    return changeLanguageAnalytics;
  }

  @Override public final HomeNavigator home() {
    return homeAnalytics;
  }

  @Override public final LeagueTracker league() {
    return leagueAnalytics;
  }

  @Override public final TeamNavigator team() {
    return teamAnalytics;
  }

  @Override public final MatchDetailTracker matchDetail() {
    return matchDetailAnalytics;
  }

  @Override public final PlayerTracker player() {
    return playerAnalytics;
  }

  @Override public final RichNewsTracker richNews() {
    return richNewsAnalytics;
  }

  @Override public final GenericSearchTracker genericSearch() {
    return genericSearchAnalytics;
  }

  @Override public final WebServiceTracker webserviceAnalytics() {
    return webserviceAnalytics;
  }

  /**
   * The question-of-day area is typed as Screens and is backed by analytics.fanout.AnalyticsHub,
   * which has the same simple name as this class but is a different one.
   */
  @Override public final Screens questionOfDayAnalytics() {
    return questionOfDayAnalytics;
  }

  @Override public final PredictionTracker predictionAnalytics() {
    return predictionAnalytics;
  }

  @Override public final PurchaseListener finance() {
    return financeAnalytics;
  }

  @Override public PopupTracker popup() {
    return popupAnalytics;
  }

  @Override public CampaignTracker messShoeCampaign() {
    return messShoeCampaignAnalytics;
  }

  /**
   * Calls each of the 21 area getters of the given registry once, here at registration, and passes
   * each result to the matching composite. The hub never calls those getters again, so only the
   * objects returned at this moment are received. The steps run in the order written, so a failure
   * partway leaves a partial registration. For example, if implementation.login() returned null,
   * LoginAnalyticsDispatcher would reject it, while favorite, bell, transfer, comment and search
   * would already hold the new implementation and the areas after login would not.
   */
  public final void addImplementation(TrackerRegistry implementation) {
    // A null registry is rejected here, before any composite is touched.
    Intrinsics.checkParameterIsNotNull(implementation, "implementation");
    this.favoriteAnalytics.addImplementation(implementation.favorite());
    this.bellAnalytics.addImplementation(implementation.bell());
    this.transferAnalytics.addImplementation(implementation.transfer());
    this.commentAnalytics.addImplementation(implementation.comment());
    this.searchAnalytics.addImplementation(implementation.search());
    this.loginAnalytics.addImplementation(implementation.login());
    this.homeAnalytics.addImplementation(implementation.home());
    this.leagueAnalytics.addImplementation(implementation.league());
    this.teamAnalytics.addImplementation(implementation.team());
    this.matchDetailAnalytics.addImplementation(implementation.matchDetail());
    this.playerAnalytics.addImplementation(implementation.player());
    this.richNewsAnalytics.addImplementation(implementation.richNews());
    this.genericSearchAnalytics.addImplementation(implementation.genericSearch());
    this.getStartedAnalytics.addImplementation(implementation.getStartedAndQuickSetup());
    this.changeLanguageAnalytics.addImplementation(implementation.changeLanguage());
    this.webserviceAnalytics.addImplementation(implementation.webserviceAnalytics());
    this.questionOfDayAnalytics.addImplementation(implementation.questionOfDayAnalytics());
    this.predictionAnalytics.addImplementation(implementation.predictionAnalytics());
    this.financeAnalytics.addImplementation(implementation.finance());
    this.popupAnalytics.addImplementation(implementation.popup());
    this.messShoeCampaignAnalytics.addImplementation(implementation.messShoeCampaign());
  }

  /**
   * All composites are built eagerly with the hub. An event sent before any addImplementation call
   * goes to an empty composite; the shown dispatchers then loop over nothing.
   */
  private final FavoriteAnalyticsGroup favoriteAnalytics = new FavoriteAnalyticsGroup();
  private final BellAnalyticsDispatcher bellAnalytics = new BellAnalyticsDispatcher();
  private final TransferAnalyticsDispatcher transferAnalytics = new TransferAnalyticsDispatcher();
  private final CommentAnalyticsGroup commentAnalytics = new CommentAnalyticsGroup();
  private final SearchAnalyticsDispatcher searchAnalytics = new SearchAnalyticsDispatcher();
  private final LoginAnalyticsDispatcher loginAnalytics = new LoginAnalyticsDispatcher();
  private final TabAnalyticsGroup homeAnalytics = new TabAnalyticsGroup();
  private final LeagueAnalyticsHub leagueAnalytics = new LeagueAnalyticsHub();
  private final TeamAnalyticsGroup teamAnalytics = new TeamAnalyticsGroup();
  private final MatchDetailAnalyticsGroup matchDetailAnalytics = new MatchDetailAnalyticsGroup();
  private final PlayerAnalyticsDispatcher playerAnalytics = new PlayerAnalyticsDispatcher();
  private final RichNewsAnalyticsDispatcher richNewsAnalytics = new RichNewsAnalyticsDispatcher();
  private final GenericSearchAnalyticsDispatcher genericSearchAnalytics = new GenericSearchAnalyticsDispatcher();
  private final OnboardingAnalyticsGroup getStartedAnalytics = new OnboardingAnalyticsGroup();
  private final ChangeLanguageAnalyticsDispatcher changeLanguageAnalytics =
      new ChangeLanguageAnalyticsDispatcher();
  private final WebserviceAnalyticsDispatcher webserviceAnalytics =
      new WebserviceAnalyticsDispatcher();
  /**
   * The fully qualified name is needed because the simple name AnalyticsHub would resolve to this
   * class.
   */
  private final analytics.fanout.AnalyticsHub questionOfDayAnalytics =
      new analytics.fanout.AnalyticsHub();
  private final PredictionAnalyticsDispatcher predictionAnalytics =
      new PredictionAnalyticsDispatcher();
  private final FinanceAnalyticsDispatcher financeAnalytics = new FinanceAnalyticsDispatcher();
  private final PopupAnalyticsDispatcher popupAnalytics = new PopupAnalyticsDispatcher();
  private final EngagementAnalyticsGroup messShoeCampaignAnalytics = new EngagementAnalyticsGroup();
}
