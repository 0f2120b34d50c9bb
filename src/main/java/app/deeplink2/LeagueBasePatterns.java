package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import pb.NZV_2;
import pc.CVA_2;

/**
 * Lazy initializer for the league patterns with no tab, passed to LazyKt.lazy through INSTANCE.
 */
final class LeagueBasePatterns extends CVA_2<Pattern[]> implements NZV_2<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    // Uses the NONE key and runs on the first getPATTERNS_LEAGUE call.
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.NONE.deepLinkKey());
  }

  LeagueBasePatterns() {
    super(0);
  }

  public static final LeagueBasePatterns INSTANCE;

  static {
    LeagueBasePatterns $INSTANCE;
    $INSTANCE = (LeagueBasePatterns)(new LeagueBasePatterns());
    INSTANCE = $INSTANCE;
  }
}
