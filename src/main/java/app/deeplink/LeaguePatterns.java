/*
 * Holds the league page's deep link pattern sets, one per tab plus the plain league page, each
 * produced by a Function0 factory and cached in a Kotlin Lazy. A getter builds its array on the
 * first call and returns that same array on every later call, so callers share one mutable
 * Pattern[] per set. The KProperty array mirrors the getter names by index; each getter reads its
 * entry but returns only the Lazy value.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LeaguePatterns {
    /**
     * This is the same string the league factories pass as their prefix, so a change here must be
     * matched there.
     */
    public static final String LEAGUE = "league";
    /**
     * Index order is 0 LEAGUE, 1 ABOUT, 2 PLAYERS, 3 TEAM, 4 PLAYER_STAT, 5 MATCHES, 6 NEWS, 7
     * RANKING, 8 HISTORY. Each getter hardcodes its index, so inserting an entry means renumbering
     * the later getters.
     */
    static final KProperty[] leaguePatternProps = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class), "PATTERNS_LEAGUE", "getPATTERNS_LEAGUE()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class), "PATTERNS_LEAGUE_ABOUT", "getPATTERNS_LEAGUE_ABOUT()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class), "PATTERNS_LEAGUE_PLAYERS", "getPATTERNS_LEAGUE_PLAYERS()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class), "PATTERNS_LEAGUE_TEAM", "getPATTERNS_LEAGUE_TEAM()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class), "PATTERNS_LEAGUE_PLAYER_STAT", "getPATTERNS_LEAGUE_PLAYER_STAT()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class), "PATTERNS_LEAGUE_MATCHES", "getPATTERNS_LEAGUE_MATCHES()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class), "PATTERNS_LEAGUE_NEWS", "getPATTERNS_LEAGUE_NEWS()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class), "PATTERNS_LEAGUE_RANKING", "getPATTERNS_LEAGUE_RANKING()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguePatterns.class), "PATTERNS_LEAGUE_HISTORY", "getPATTERNS_LEAGUE_HISTORY()[Ljava/util/regex/Pattern;"))};
    public static final LeaguePatterns INSTANCE = new LeaguePatterns();
    /**
     * LazyKt.lazy with only an initializer uses synchronized mode, so concurrent first calls still
     * run each factory once. The plain league set uses NonePatterns, meaning LeagueTab.NONE's key.
     */
    private static final Lazy<Pattern[]> leaguePatternsLazy = LazyKt.lazy((Function0) NonePatterns.INSTANCE);
    private static final Lazy<Pattern[]> aboutPatternsLazy = LazyKt.lazy((Function0) AboutPatterns.INSTANCE);
    private static final Lazy<Pattern[]> playersPatternsLazy = LazyKt.lazy((Function0) PlayersPatterns.INSTANCE);
    /**
     * The team and player-stat sets come from LeagueTeamPatterns and LeaguePlayerStatPatterns, not
     * from TeamPatterns or PlayerStatPatterns.
     */
    private static final Lazy<Pattern[]> teamPatternsLazy = LazyKt.lazy((Function0) LeagueTeamPatterns.INSTANCE);
    private static final Lazy<Pattern[]> playerStatPatternsLazy = LazyKt.lazy((Function0) LeaguePlayerStatPatterns.INSTANCE);
    private static final Lazy<Pattern[]> matchesPatternsLazy = LazyKt.lazy((Function0) LeagueMatchesPatterns.INSTANCE);
    private static final Lazy<Pattern[]> newsPatternsLazy = LazyKt.lazy((Function0) NewsPatterns.INSTANCE);
    private static final Lazy<Pattern[]> rankingPatternsLazy = LazyKt.lazy((Function0) RankingPatterns.INSTANCE);
    private static final Lazy<Pattern[]> historyPatternsLazy = LazyKt.lazy((Function0) HistoryPatterns.INSTANCE);

    
    /**
     * For example, the first call runs NonePatterns.invoke and stores its array; the second call
     * returns that stored array without invoking the factory again.
     */
    public final Pattern[] getPATTERNS_LEAGUE() {
        Lazy<Pattern[]> lazy = leaguePatternsLazy;
        KProperty kProperty = leaguePatternProps[0];
        return lazy.getValue();
    }

    
    public final Pattern[] getPATTERNS_LEAGUE_ABOUT() {
        Lazy<Pattern[]> lazy = aboutPatternsLazy;
        KProperty kProperty = leaguePatternProps[1];
        return lazy.getValue();
    }

    
    /**
     * Index 8 pairs with HISTORY at the end of the property array even though this getter sits
     * third here; only the index links a getter to its property.
     */
    public final Pattern[] getPATTERNS_LEAGUE_HISTORY() {
        Lazy<Pattern[]> lazy = historyPatternsLazy;
        KProperty kProperty = leaguePatternProps[8];
        return lazy.getValue();
    }

    
    public final Pattern[] getPATTERNS_LEAGUE_MATCHES() {
        Lazy<Pattern[]> lazy = matchesPatternsLazy;
        KProperty kProperty = leaguePatternProps[5];
        return lazy.getValue();
    }

    
    public final Pattern[] getPATTERNS_LEAGUE_NEWS() {
        Lazy<Pattern[]> lazy = newsPatternsLazy;
        KProperty kProperty = leaguePatternProps[6];
        return lazy.getValue();
    }

    
    public final Pattern[] getPATTERNS_LEAGUE_PLAYERS() {
        Lazy<Pattern[]> lazy = playersPatternsLazy;
        KProperty kProperty = leaguePatternProps[2];
        return lazy.getValue();
    }

    
    public final Pattern[] getPATTERNS_LEAGUE_PLAYER_STAT() {
        Lazy<Pattern[]> lazy = playerStatPatternsLazy;
        KProperty kProperty = leaguePatternProps[4];
        return lazy.getValue();
    }

    
    public final Pattern[] getPATTERNS_LEAGUE_RANKING() {
        Lazy<Pattern[]> lazy = rankingPatternsLazy;
        KProperty kProperty = leaguePatternProps[7];
        return lazy.getValue();
    }

    
    public final Pattern[] getPATTERNS_LEAGUE_TEAM() {
        Lazy<Pattern[]> lazy = teamPatternsLazy;
        KProperty kProperty = leaguePatternProps[3];
        return lazy.getValue();
    }

    
    /**
     * Private, so INSTANCE stays the only instance; it is created during static initialization
     * before the Lazy fields, which works because this empty constructor touches none of them.
     */
    private LeaguePatterns() {
    }
}
