package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import pb.NZV_2;
import pc.CVA_2;

/**
 * Lazy initializer for the ranking tab patterns, passed to LazyKt.lazy through INSTANCE.
 */
final class LeagueRankingPatterns extends CVA_2<Pattern[]> implements NZV_2<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    // Runs on the first getPATTERNS_LEAGUE_RANKING call, and the delegate caches the result.
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.RANKING.deepLinkKey());
  }

  LeagueRankingPatterns() {
    super(0);
  }

  public static final LeagueRankingPatterns INSTANCE;

  static {
    LeagueRankingPatterns $INSTANCE;
    $INSTANCE = (LeagueRankingPatterns)(new LeagueRankingPatterns());
    INSTANCE = $INSTANCE;
  }
}
