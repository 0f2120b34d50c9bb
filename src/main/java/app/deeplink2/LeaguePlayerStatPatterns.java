/*
 * Builds the league PLAYER_STAT tab's URL patterns with UrlPatternFactory from "league" and that
 * tab's deep-link key. LeaguePatterns reads them through getPATTERNS_LEAGUE_PLAYER_STAT.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeaguePlayerStatPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.PLAYER_STAT.deepLinkKey());
  }

  /**
   * Arity 0 matches the no-argument invoke.
   */
  LeaguePlayerStatPatterns() {
    super(0);
  }

  public static final LeaguePlayerStatPatterns INSTANCE;

  static {
    LeaguePlayerStatPatterns $INSTANCE;
    $INSTANCE = new LeaguePlayerStatPatterns();
    INSTANCE = $INSTANCE;
  }
}
