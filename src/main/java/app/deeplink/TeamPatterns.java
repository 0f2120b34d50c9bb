/*
 * Caches the team page's deep link pattern sets, one per tab plus the default team page, each
 * behind a Kotlin Lazy whose initializer is a singleton factory. Touching INSTANCE runs the static
 * block, which only creates the Lazy wrappers. Each factory runs on its getter's first call, and
 * its array is reused afterwards. Getters cast the raw Lazy value to Pattern[]; their KProperty
 * lookup plays no part in the result.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

// Deep link patterns of the team page and its tabs, each built on first use.
public final class TeamPatterns
{

    public static final TeamPatterns INSTANCE;
    /**
     * Path prefix constant for team links, parallel to LeaguePatterns.LEAGUE.
     */
    public static final String TEAM = "team";
    /**
     * The Lazy fields are raw, so the getters must cast; a factory returning anything other than
     * Pattern[] would fail with ClassCastException at the getter, not at class initialization.
     */
    private static final Lazy defaultPatternsLazy;
    private static final Lazy infoPatternsLazy;
    private static final Lazy newsPatternsLazy;
    private static final Lazy overviewPatternsLazy;
    private static final Lazy rankingPatternsLazy;
    private static final Lazy schedulePatternsLazy;
    private static final Lazy squadPatternsLazy;
    // property references of the lazily delegated pattern getters
    static final KProperty patternSpecs[];
    private static final Lazy transferPatternsLazy;
    private static final Lazy trophiesPatternsLazy;

    static 
    {
        // Index order is 0 TEAM, 1 OVERVIEW, 2 INFO, 3 NEWS, 4 TROPHIES, 5 TRANSFER, 6 RANKING, 7
        // SCHEDULE, 8 SQUAD. The getters hardcode these indices, so the array size of 9 and this
        // order must stay in step with them.
        KProperty properties[] = new KProperty[9];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM", "getPATTERNS_TEAM()[Ljava/util/regex/Pattern;"));
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_OVERVIEW", "getPATTERNS_TEAM_OVERVIEW()[Ljava/util/regex/Pattern;"));
        properties[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_INFO", "getPATTERNS_TEAM_INFO()[Ljava/util/regex/Pattern;"));
        properties[3] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_NEWS", "getPATTERNS_TEAM_NEWS()[Ljava/util/regex/Pattern;"));
        properties[4] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_TROPHIES", "getPATTERNS_TEAM_TROPHIES()[Ljava/util/regex/Pattern;"));
        properties[5] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_TRANSFER", "getPATTERNS_TEAM_TRANSFER()[Ljava/util/regex/Pattern;"));
        properties[6] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_RANKING", "getPATTERNS_TEAM_RANKING()[Ljava/util/regex/Pattern;"));
        properties[7] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_SCHEDULE", "getPATTERNS_TEAM_SCHEDULE()[Ljava/util/regex/Pattern;"));
        properties[8] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_SQUAD", "getPATTERNS_TEAM_SQUAD()[Ljava/util/regex/Pattern;"));
        patternSpecs = properties;
        // INSTANCE is created before the Lazy fields are set, which works because the private
        // constructor reads none of them.
        INSTANCE = new TeamPatterns();
        // LazyKt.lazy with only an initializer is synchronized, so concurrent first calls still
        // run each factory once; none of the factories run here.
        defaultPatternsLazy = LazyKt.lazy(TeamDefaultPatterns.INSTANCE);
        overviewPatternsLazy = LazyKt.lazy(TeamOverviewPatterns.INSTANCE);
        infoPatternsLazy = LazyKt.lazy(TeamInfoPatterns.INSTANCE);
        newsPatternsLazy = LazyKt.lazy(TeamNewsPatterns.INSTANCE);
        trophiesPatternsLazy = LazyKt.lazy(TeamTrophiesPatterns.INSTANCE);
        transferPatternsLazy = LazyKt.lazy(TeamTransferPatterns.INSTANCE);
        rankingPatternsLazy = LazyKt.lazy(TeamRankingPatterns.INSTANCE);
        schedulePatternsLazy = LazyKt.lazy(TeamSchedulePatterns.INSTANCE);
        squadPatternsLazy = LazyKt.lazy(TeamSquadPatterns.INSTANCE);
    }

    private TeamPatterns()
    {
    }

    /**
     * For example, the first call runs the TeamDefaultPatterns initializer and stores its result;
     * later calls return that same array, so changes to it are seen by every caller.
     */
    public final Pattern[] getPATTERNS_TEAM()
    {
        Lazy lazy = defaultPatternsLazy;
        KProperty property = patternSpecs[0];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_INFO()
    {
        Lazy lazy = infoPatternsLazy;
        KProperty property = patternSpecs[2];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_NEWS()
    {
        Lazy lazy = newsPatternsLazy;
        KProperty property = patternSpecs[3];
        return (Pattern[])lazy.getValue();
    }

    /**
     * Overview is index 1 in patternSpecs although its getter follows NEWS here; only the index
     * links getter and property.
     */
    public final Pattern[] getPATTERNS_TEAM_OVERVIEW()
    {
        Lazy lazy = overviewPatternsLazy;
        KProperty property = patternSpecs[1];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_RANKING()
    {
        Lazy lazy = rankingPatternsLazy;
        KProperty property = patternSpecs[6];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_SCHEDULE()
    {
        Lazy lazy = schedulePatternsLazy;
        KProperty property = patternSpecs[7];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_SQUAD()
    {
        Lazy lazy = squadPatternsLazy;
        KProperty property = patternSpecs[8];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_TRANSFER()
    {
        Lazy lazy = transferPatternsLazy;
        KProperty property = patternSpecs[5];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_TROPHIES()
    {
        Lazy lazy = trophiesPatternsLazy;
        KProperty property = patternSpecs[4];
        return (Pattern[])lazy.getValue();
    }
}
