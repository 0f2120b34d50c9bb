/*
 * Builds the league PLAYERS tab's URL patterns with UrlPatternFactory from "league" and that tab's
 * deep-link key. LeaguePatterns wraps INSTANCE in a lazy delegate.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeaguePlayersPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.PLAYERS.deepLinkKey());
  }

  LeaguePlayersPatterns() {
    super(0);
  }

  /**
   * This is the shared instance handed to LazyKt.lazy.
   */
  public static final LeaguePlayersPatterns INSTANCE;

  static {
    LeaguePlayersPatterns $INSTANCE;
    $INSTANCE = new LeaguePlayersPatterns();
    INSTANCE = $INSTANCE;
  }
}
