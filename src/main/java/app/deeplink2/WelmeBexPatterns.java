package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import pb.NZV_2;
import pc.CVA_2;

/**
 * Lazy initializer for the players tab patterns, passed to LazyKt.lazy through INSTANCE.
 */
final class WelmeBexPatterns extends CVA_2<Pattern[]> implements NZV_2<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    // Runs on the first getPATTERNS_LEAGUE_PLAYERS call, and the delegate caches the result.
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.PLAYERS.deepLinkKey());
  }

  WelmeBexPatterns() {
    super(0);
  }

  public static final WelmeBexPatterns INSTANCE;

  static {
    WelmeBexPatterns $INSTANCE;
    $INSTANCE = (WelmeBexPatterns)(new WelmeBexPatterns());
    INSTANCE = $INSTANCE;
  }
}
