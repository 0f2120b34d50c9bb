package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import pb.NZV_2;
import pc.CVA_2;

/**
 * Lazy initializer for the player stat tab patterns, passed to LazyKt.lazy through INSTANCE.
 */
final class LeaguePlayerStatPatterns extends CVA_2<Pattern[]> implements NZV_2<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    // Runs on the first getPATTERNS_LEAGUE_PLAYER_STAT call, and the delegate caches the result.
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.PLAYER_STAT.deepLinkKey());
  }

  LeaguePlayerStatPatterns() {
    super(0);
  }

  public static final LeaguePlayerStatPatterns INSTANCE;

  static {
    LeaguePlayerStatPatterns $INSTANCE;
    $INSTANCE = (LeaguePlayerStatPatterns)(new LeaguePlayerStatPatterns());
    INSTANCE = $INSTANCE;
  }
}
