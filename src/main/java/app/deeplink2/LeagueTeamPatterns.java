/*
 * Builds the league TEAM tab's URL patterns with UrlPatternFactory from "league" and that tab's
 * deep-link key. LeaguePatterns wraps INSTANCE in a lazy delegate.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeagueTeamPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.TEAM.deepLinkKey());
  }

  LeagueTeamPatterns() {
    super(0);
  }

  /**
   * This is the single shared instance passed to LazyKt.lazy.
   */
  public static final LeagueTeamPatterns INSTANCE;

  static {
    LeagueTeamPatterns $INSTANCE;
    $INSTANCE = new LeagueTeamPatterns();
    INSTANCE = $INSTANCE;
  }
}
