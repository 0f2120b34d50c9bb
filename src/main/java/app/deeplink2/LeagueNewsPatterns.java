/*
 * Builds the league NEWS tab's URL patterns with UrlPatternFactory from "league" and that tab's
 * deep-link key. LeaguePatterns wraps INSTANCE in a lazy delegate.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeagueNewsPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.NEWS.deepLinkKey());
  }

  LeagueNewsPatterns() {
    // Arity 0 matches the no-argument invoke.
    super(0);
  }

  public static final LeagueNewsPatterns INSTANCE;

  static {
    LeagueNewsPatterns $INSTANCE;
    $INSTANCE = new LeagueNewsPatterns();
    INSTANCE = $INSTANCE;
  }
}
