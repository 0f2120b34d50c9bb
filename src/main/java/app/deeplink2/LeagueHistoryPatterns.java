/*
 * Builds the league HISTORY tab's URL patterns with UrlPatternFactory from "league" and that tab's
 * deep-link key. LeaguePatterns reads them through getPATTERNS_LEAGUE_HISTORY.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeagueHistoryPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.HISTORY.deepLinkKey());
  }

  LeagueHistoryPatterns() {
    // Arity 0 fits Function0.
    super(0);
  }

  public static final LeagueHistoryPatterns INSTANCE;

  static {
    LeagueHistoryPatterns $INSTANCE;
    $INSTANCE = new LeagueHistoryPatterns();
    INSTANCE = $INSTANCE;
  }
}
