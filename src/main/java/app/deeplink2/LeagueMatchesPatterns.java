/*
 * Builds the league MATCHES tab's URL patterns with UrlPatternFactory from "league" and that tab's
 * deep-link key. LeaguePatterns builds them once, on first read.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeagueMatchesPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.MATCHES.deepLinkKey());
  }

  LeagueMatchesPatterns() {
    super(0);
  }

  /**
   * This is the shared instance passed to LazyKt.lazy.
   */
  public static final LeagueMatchesPatterns INSTANCE;

  static {
    LeagueMatchesPatterns $INSTANCE;
    $INSTANCE = new LeagueMatchesPatterns();
    INSTANCE = $INSTANCE;
  }
}
