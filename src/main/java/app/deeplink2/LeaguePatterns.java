/*
 * Holds nine groups of league deep-link URL patterns, each built on first read rather than when
 * the class loads. Each private Lazy field wraps one singleton Function0 class, and that class
 * calls UrlPatternFactory with "league" and one LeagueTab key. Each public getter returns its
 * Lazy's stored value. The getters can be called in any order, and each one builds only its own
 * group.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

/**
 * リーグ関連のURLパターングループ
 */
public final class LeaguePatterns {
  /**
   * This equals the literal that every pattern class passes to the factory. Those classes use the
   * literal and not this constant, so changing it here alone leaves the patterns unchanged.
   */
  public static final String LEAGUE = "league";
  // 遅延初期化されるプロパティの参照
  static final KProperty[] delegatedProperties = {
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class),
          "PATTERNS_LEAGUE", "getPATTERNS_LEAGUE()[Ljava/util/regex/Pattern;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class),
          "PATTERNS_LEAGUE_ABOUT", "getPATTERNS_LEAGUE_ABOUT()[Ljava/util/regex/Pattern;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class),
          "PATTERNS_LEAGUE_PLAYERS", "getPATTERNS_LEAGUE_PLAYERS()[Ljava/util/regex/Pattern;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class),
          "PATTERNS_LEAGUE_TEAM", "getPATTERNS_LEAGUE_TEAM()[Ljava/util/regex/Pattern;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class),
          "PATTERNS_LEAGUE_PLAYER_STAT", "getPATTERNS_LEAGUE_PLAYER_STAT()[Ljava/util/regex/Pattern;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class),
          "PATTERNS_LEAGUE_MATCHES", "getPATTERNS_LEAGUE_MATCHES()[Ljava/util/regex/Pattern;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class),
          "PATTERNS_LEAGUE_NEWS", "getPATTERNS_LEAGUE_NEWS()[Ljava/util/regex/Pattern;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class),
          "PATTERNS_LEAGUE_RANKING", "getPATTERNS_LEAGUE_RANKING()[Ljava/util/regex/Pattern;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class),
          "PATTERNS_LEAGUE_HISTORY", "getPATTERNS_LEAGUE_HISTORY()[Ljava/util/regex/Pattern;"))};
  /**
   * Static fields are set in textual order. Referencing each pattern class's INSTANCE below loads
   * that class, but LazyKt.lazy only stores the function, so no pattern is built until a getter is
   * called.
   */
  public static final LeaguePatterns INSTANCE = new LeaguePatterns();
  /**
   * LazyKt.lazy with a single initializer uses synchronized mode, so concurrent first reads run
   * invoke only once.
   */
  private static final Lazy patternsLeagueDelegate = LazyKt.lazy(LeagueBasePatterns.INSTANCE);
  private static final Lazy patternsLeagueAboutDelegate = LazyKt.lazy(LeagueAboutPatterns.INSTANCE);
  private static final Lazy patternsLeaguePlayersDelegate = LazyKt.lazy(LeaguePlayersPatterns.INSTANCE);
  private static final Lazy patternsLeagueTeamDelegate = LazyKt.lazy(LeagueTeamPatterns.INSTANCE);
  private static final Lazy patternsLeaguePlayerStatDelegate = LazyKt.lazy(LeaguePlayerStatPatterns.INSTANCE);
  private static final Lazy patternsLeagueMatchesDelegate = LazyKt.lazy(LeagueMatchesPatterns.INSTANCE);
  private static final Lazy patternsLeagueNewsDelegate = LazyKt.lazy(LeagueNewsPatterns.INSTANCE);
  private static final Lazy patternsLeagueRankingDelegate = LazyKt.lazy(LeagueRankingPatterns.INSTANCE);
  private static final Lazy patternsLeagueHistoryDelegate = LazyKt.lazy(LeagueHistoryPatterns.INSTANCE);

  /**
   * The private constructor leaves INSTANCE as the only object of this class.
   */
  private LeaguePatterns() {}

  /**
   * The first call runs LeagueBasePatterns.invoke and stores its array. Every later call returns
   * that same array object, so a change made to it by one caller is seen by all. If the factory
   * throws, the exception propagates, nothing is stored, and the next call tries again.
   */
  public final Pattern[] getPATTERNS_LEAGUE() {
    Lazy lazy = patternsLeagueDelegate;
    KProperty property = delegatedProperties[0];
    return (Pattern[]) lazy.getValue();
  }

  /**
   * This getter reads the ABOUT group, slot 1.
   */
  public final Pattern[] getPATTERNS_LEAGUE_ABOUT() {
    Lazy lazy = patternsLeagueAboutDelegate;
    KProperty property = delegatedProperties[1];
    return (Pattern[]) lazy.getValue();
  }

  /**
   * This getter reads the HISTORY group, slot 8, which is the last entry even though the getter
   * appears third here.
   */
  public final Pattern[] getPATTERNS_LEAGUE_HISTORY() {
    Lazy lazy = patternsLeagueHistoryDelegate;
    KProperty property = delegatedProperties[8];
    return (Pattern[]) lazy.getValue();
  }

  /**
   * This getter reads the MATCHES group, slot 5.
   */
  public final Pattern[] getPATTERNS_LEAGUE_MATCHES() {
    Lazy lazy = patternsLeagueMatchesDelegate;
    KProperty property = delegatedProperties[5];
    return (Pattern[]) lazy.getValue();
  }

  /**
   * This getter reads the NEWS group, slot 6.
   */
  public final Pattern[] getPATTERNS_LEAGUE_NEWS() {
    Lazy lazy = patternsLeagueNewsDelegate;
    KProperty property = delegatedProperties[6];
    return (Pattern[]) lazy.getValue();
  }

  /**
   * This getter reads the PLAYERS group, slot 2.
   */
  public final Pattern[] getPATTERNS_LEAGUE_PLAYERS() {
    Lazy lazy = patternsLeaguePlayersDelegate;
    KProperty property = delegatedProperties[2];
    return (Pattern[]) lazy.getValue();
  }

  /**
   * This getter reads the PLAYER_STAT group, slot 4.
   */
  public final Pattern[] getPATTERNS_LEAGUE_PLAYER_STAT() {
    Lazy lazy = patternsLeaguePlayerStatDelegate;
    KProperty property = delegatedProperties[4];
    return (Pattern[]) lazy.getValue();
  }

  /**
   * This getter reads the RANKING group, slot 7.
   */
  public final Pattern[] getPATTERNS_LEAGUE_RANKING() {
    Lazy lazy = patternsLeagueRankingDelegate;
    KProperty property = delegatedProperties[7];
    return (Pattern[]) lazy.getValue();
  }

  /**
   * This getter reads the TEAM group, slot 3.
   */
  public final Pattern[] getPATTERNS_LEAGUE_TEAM() {
    Lazy lazy = patternsLeagueTeamDelegate;
    KProperty property = delegatedProperties[3];
    return (Pattern[]) lazy.getValue();
  }
}
