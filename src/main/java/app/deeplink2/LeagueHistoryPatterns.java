package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import pb.NZV_2;
import pc.CVA_2;

/**
 * Lazy initializer for the history tab patterns, passed to LazyKt.lazy through INSTANCE.
 */
final class LeagueHistoryPatterns extends CVA_2<Pattern[]> implements NZV_2<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    // Runs on the first getPATTERNS_LEAGUE_HISTORY call, and the delegate caches the result.
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.HISTORY.deepLinkKey());
  }

  LeagueHistoryPatterns() {
    super(0);
  }

  public static final LeagueHistoryPatterns INSTANCE;

  static {
    LeagueHistoryPatterns $INSTANCE;
    $INSTANCE = (LeagueHistoryPatterns)(new LeagueHistoryPatterns());
    INSTANCE = $INSTANCE;
  }
}
