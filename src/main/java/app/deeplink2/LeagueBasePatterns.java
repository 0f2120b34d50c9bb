/*
 * Builds the base league URL patterns from "league" and LeagueTab.NONE's deep-link key.
 * LeaguePatterns reads them through getPATTERNS_LEAGUE.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeagueBasePatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.NONE.deepLinkKey());
  }

  LeagueBasePatterns() {
    super(0);
  }

  /**
   * This is the single shared instance, handed to LazyKt.lazy for patternsLeagueDelegate.
   */
  public static final LeagueBasePatterns INSTANCE;

  static {
    LeagueBasePatterns $INSTANCE;
    $INSTANCE = new LeagueBasePatterns();
    INSTANCE = $INSTANCE;
  }
}
