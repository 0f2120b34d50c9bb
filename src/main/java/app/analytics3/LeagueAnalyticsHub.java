/*
 * Serves the league area in two ways. The seven league tab trackers are per-tab composites, and
 * addImplementation hands each of them the matching tab tracker of a registered LeagueTracker.
 * leagueTabSelected does not fan out: it logs one Firebase Analytics event straight away and never
 * uses the registered implementations. The tab composites are final and created with the hub, so
 * the tab getters always return the same objects.
 */
package app.analytics3;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import app.analytics5.LeagueTracker;
import app.callbacks.AboutTabCallbacks;
import app.callbacks.LeagueHistoryCallbacks;
import app.callbacks.MatchTabCallbacks;
import app.callbacks.NewsTabCallbacks;
import app.callbacks.PlayerStatCallbacks;
import app.callbacks.StandingsTabCallbacks;
import app.callbacks.TeamTabCallbacks;
import analytics4.AboutTabAnalyticsDispatcher;
import analytics4.LeagueHistoryAnalyticsDispatcher;
import analytics4.MatchesTabAnalyticsDispatcher;
import analytics4.NewsAnalyticsDispatcher;
import analytics4.PlayerStatisticsTabAnalyticsDispatcher;
import analytics4.StandingsTabAnalyticsDispatcher;
import analytics4.TeamsTabAnalyticsDispatcher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redirects the analytics call to registered implementations
 */
public final class LeagueAnalyticsHub implements LeagueTracker {

  /**
   * Only the seven tab trackers are taken from the implementation, and its own leagueTabSelected
   * is never called from this class.
   */
  public final void addImplementation(LeagueTracker implementation) {
    Intrinsics.checkParameterIsNotNull(implementation, "implementation");
    this.leagueAboutTab.addImplementation(implementation.leagueAboutTab());
    this.leagueMatchesTab.addImplementation(implementation.leagueMatchesTab());
    this.leagueNewsTab.addImplementation(implementation.leagueNewsTab());
    this.leaguePlayerStatisticsTab.addImplementation(implementation.leaguePlayerStatisticsTab());
    this.leagueStandingMatchTab.addImplementation(implementation.leagueStandingMatchTab());
    this.leagueTeamsTab.addImplementation(implementation.leagueTeamsTab());
    this.leagueHistoryTab.addImplementation(implementation.leagueHistoryTab());
  }

  /**
   * Logs Firebase's standard view-item event with three parameters. For example,
   * leagueTabSelected("12", "en") sends item category "league", item id "12" and item name "en";
   * the language goes into the item name slot. Neither argument is checked, and a null value goes
   * into the bundle as given.
   */
  @Override public void leagueTabSelected(String leagueId, String lang) {
    // A new bundle is built for each call, so parameters never carry over from one event to the
    // next.
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "league");
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, leagueId);
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, lang);
    FirebaseAnalytics.getInstance(App.get())
        .logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
  }

  @Override public AboutTabCallbacks leagueAboutTab() {
    return leagueAboutTab;
  }

  @Override public MatchTabCallbacks leagueMatchesTab() {
    return leagueMatchesTab;
  }

  @Override public NewsTabCallbacks leagueNewsTab() {
    return leagueNewsTab;
  }

  @Override public PlayerStatCallbacks leaguePlayerStatisticsTab() {
    return leaguePlayerStatisticsTab;
  }

  @Override public StandingsTabCallbacks leagueStandingMatchTab() {
    return leagueStandingMatchTab;
  }

  @Override public TeamTabCallbacks leagueTeamsTab() {
    return leagueTeamsTab;
  }

  @Override public LeagueHistoryCallbacks leagueHistoryTab() {
    return leagueHistoryTab;
  }

  /**
   * The tab composites are created with this object and never replaced, which is why the getters
   * above can return them directly.
   */
  private final AboutTabAnalyticsDispatcher leagueAboutTab = new AboutTabAnalyticsDispatcher();
  private final MatchesTabAnalyticsDispatcher leagueMatchesTab = new MatchesTabAnalyticsDispatcher();
  private final NewsAnalyticsDispatcher leagueNewsTab = new NewsAnalyticsDispatcher();
  private final PlayerStatisticsTabAnalyticsDispatcher leaguePlayerStatisticsTab =
      new PlayerStatisticsTabAnalyticsDispatcher();
  private final StandingsTabAnalyticsDispatcher leagueStandingMatchTab =
      new StandingsTabAnalyticsDispatcher();
  private final TeamsTabAnalyticsDispatcher leagueTeamsTab = new TeamsTabAnalyticsDispatcher();
  private final LeagueHistoryAnalyticsDispatcher leagueHistoryTab =
      new LeagueHistoryAnalyticsDispatcher();
}
