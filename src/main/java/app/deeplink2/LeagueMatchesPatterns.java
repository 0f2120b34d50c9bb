package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import pb.NZV_2;
import pc.CVA_2;

/**
 * Lazy initializer for the matches tab patterns, passed to LazyKt.lazy through INSTANCE.
 */
final class LeagueMatchesPatterns extends CVA_2<Pattern[]> implements NZV_2<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    // Runs on the first getPATTERNS_LEAGUE_MATCHES call, and the delegate caches the result.
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.MATCHES.deepLinkKey());
  }

  LeagueMatchesPatterns() {
    super(0);
  }

  public static final LeagueMatchesPatterns INSTANCE;

  static {
    LeagueMatchesPatterns $INSTANCE;
    $INSTANCE = (LeagueMatchesPatterns)(new LeagueMatchesPatterns());
    INSTANCE = $INSTANCE;
  }
}
