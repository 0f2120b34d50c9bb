package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import pb.NZV_2;
import pc.CVA_2;

/**
 * Lazy initializer for the news tab patterns, passed to LazyKt.lazy through INSTANCE.
 */
final class TorlaDexPatterns extends CVA_2<Pattern[]> implements NZV_2<Pattern[]> {
  @Override
  public final Pattern[] invoke() {
    // Runs on the first getPATTERNS_LEAGUE_NEWS call, and the delegate caches the result.
    return UrlPatternFactory.INSTANCE.createDetailPagePatterns("league", LeagueTab.NEWS.deepLinkKey());
  }

  TorlaDexPatterns() {
    super(0);
  }

  public static final TorlaDexPatterns INSTANCE;

  static {
    TorlaDexPatterns $INSTANCE;
    $INSTANCE = (TorlaDexPatterns)(new TorlaDexPatterns());
    INSTANCE = $INSTANCE;
  }
}
