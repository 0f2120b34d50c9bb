/*
 * Builds the league ABOUT tab's URL patterns through UrlPatternFactory from "league" and that
 * tab's deep-link key. LeaguePatterns wraps INSTANCE in a lazy delegate.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeagueAboutPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.ABOUT.deepLinkKey());
  }

  LeagueAboutPatterns() {
    // Arity 0 matches the no-argument invoke.
    super(0);
  }

  public static final LeagueAboutPatterns INSTANCE;

  static {
    LeagueAboutPatterns $INSTANCE;
    $INSTANCE = new LeagueAboutPatterns();
    INSTANCE = $INSTANCE;
  }
}
