package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import pb.NZV_2;
import pc.CVA_2;

/**
 * Lazy initializer for the team tab patterns, passed to LazyKt.lazy through INSTANCE.
 */
final class LeagueTeamPatterns extends CVA_2<Pattern[]> implements NZV_2<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    // Runs on the first getPATTERNS_LEAGUE_TEAM call, and the delegate caches the result.
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.TEAM.deepLinkKey());
  }

  LeagueTeamPatterns() {
    super(0);
  }

  public static final LeagueTeamPatterns INSTANCE;

  static {
    LeagueTeamPatterns $INSTANCE;
    $INSTANCE = (LeagueTeamPatterns)(new LeagueTeamPatterns());
    INSTANCE = $INSTANCE;
  }
}
