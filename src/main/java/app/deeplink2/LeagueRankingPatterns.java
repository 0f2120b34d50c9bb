/*
 * Builds the league RANKING tab's URL patterns with UrlPatternFactory from "league" and that tab's
 * deep-link key. LeaguePatterns reads them through getPATTERNS_LEAGUE_RANKING.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeagueRankingPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.RANKING.deepLinkKey());
  }

  /**
   * Arity 0 fits Function0.
   */
  LeagueRankingPatterns() {
    super(0);
  }

  public static final LeagueRankingPatterns INSTANCE;

  static {
    LeagueRankingPatterns $INSTANCE;
    $INSTANCE = new LeagueRankingPatterns();
    INSTANCE = $INSTANCE;
  }
}
