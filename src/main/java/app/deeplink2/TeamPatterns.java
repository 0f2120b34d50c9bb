/*
 * Holds the team deep-link URL pattern arrays: one per TeamDetailTab-keyed builder plus one built
 * from LeagueTab.NONE, each created on first use and then cached. The static initializer only
 * wraps each builder's INSTANCE in a Kotlin lazy. A getter reads its lazy's value, so the first
 * call runs UrlPatternFactory and every later call returns that same array. Kotlin's default lazy
 * mode synchronizes, so concurrent first calls still run each builder once.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class TeamPatterns {
    public static final TeamPatterns INSTANCE;
    /**
     * Holds the same text as the "team" literal in the builders. They don't read this constant, so
     * the two must be changed together.
     */
    public static final String TEAM = "team";
    private static final kotlin.Lazy infoLazy;
    private static final kotlin.Lazy newsLazy;
    private static final kotlin.Lazy noneLazy;
    private static final kotlin.Lazy overviewLazy;
    private static final kotlin.Lazy rankingLazy;
    private static final kotlin.Lazy scheduleLazy;
    private static final kotlin.Lazy squadLazy;
    /**
     * The getters index these property handles as 0 team, 1 overview, 2 info, 3 news, 4 trophies,
     * 5 transfer, 6 ranking, 7 schedule, 8 squad. This order differs from both field order and
     * getter order, so match entries by name when editing.
     */
    static final kotlin.reflect.KProperty[] patternProperties;
    private static final kotlin.Lazy transferLazy;
    private static final kotlin.Lazy trophiesLazy;

    /**
     * The private constructor makes INSTANCE the only object, and every getter reads only static
     * state.
     */
    private TeamPatterns() {
    }

    static {
        // The order of entries here fixes the indices; inserting an entry shifts every later index
        // the getters use.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM", "getPATTERNS_TEAM()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_OVERVIEW", "getPATTERNS_TEAM_OVERVIEW()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_INFO", "getPATTERNS_TEAM_INFO()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_NEWS", "getPATTERNS_TEAM_NEWS()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_TROPHIES", "getPATTERNS_TEAM_TROPHIES()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_TRANSFER", "getPATTERNS_TEAM_TRANSFER()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_RANKING", "getPATTERNS_TEAM_RANKING()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_SCHEDULE", "getPATTERNS_TEAM_SCHEDULE()[Ljava/util/regex/Pattern;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamPatterns.class), "PATTERNS_TEAM_SQUAD", "getPATTERNS_TEAM_SQUAD()[Ljava/util/regex/Pattern;"))};
        patternProperties = properties;
        INSTANCE = new TeamPatterns();
        // Assigning a lazy runs no builder, so loading this class does not call UrlPatternFactory.
        // Each builder first runs from its getter.
        noneLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) TeamNonePatterns.INSTANCE);
        overviewLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) TeamOverviewPatterns.INSTANCE);
        infoLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) TeamInfoPatterns.INSTANCE);
        newsLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) TeamNewsPatterns.INSTANCE);
        trophiesLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) TeamTrophiesPatterns.INSTANCE);
        transferLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) TeamTransferPatterns.INSTANCE);
        rankingLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) TeamRankingPatterns.INSTANCE);
        scheduleLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) TeamSchedulePatterns.INSTANCE);
        squadLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) TeamSquadPatterns.INSTANCE);
    }

    /**
     * Served by noneLazy, whose builder keys on LeagueTab.NONE; the property slot is 0.
     */
    public final Pattern[] getPATTERNS_TEAM() {
        kotlin.Lazy lazyValue = noneLazy;
        kotlin.reflect.KProperty property = patternProperties[0];
        // Hands back the cached array itself, so writing into it alters what every later caller
        // sees.
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_INFO() {
        kotlin.Lazy lazyValue = infoLazy;
        kotlin.reflect.KProperty property = patternProperties[2];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_NEWS() {
        kotlin.Lazy lazyValue = newsLazy;
        kotlin.reflect.KProperty property = patternProperties[3];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_OVERVIEW() {
        kotlin.Lazy lazyValue = overviewLazy;
        kotlin.reflect.KProperty property = patternProperties[1];
        return (Pattern[]) lazyValue.getValue();
    }

    /**
     * Ranking uses slot 6 even though its field and getter sort earlier; the slot follows the
     * property array, not field order.
     */
    public final Pattern[] getPATTERNS_TEAM_RANKING() {
        kotlin.Lazy lazyValue = rankingLazy;
        kotlin.reflect.KProperty property = patternProperties[6];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_SCHEDULE() {
        kotlin.Lazy lazyValue = scheduleLazy;
        kotlin.reflect.KProperty property = patternProperties[7];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_SQUAD() {
        kotlin.Lazy lazyValue = squadLazy;
        kotlin.reflect.KProperty property = patternProperties[8];
        return (Pattern[]) lazyValue.getValue();
    }

    public final Pattern[] getPATTERNS_TEAM_TRANSFER() {
        kotlin.Lazy lazyValue = transferLazy;
        kotlin.reflect.KProperty property = patternProperties[5];
        return (Pattern[]) lazyValue.getValue();
    }

    /**
     * Trophies uses slot 4, the fifth entry built in the static initializer.
     */
    public final Pattern[] getPATTERNS_TEAM_TROPHIES() {
        kotlin.Lazy lazyValue = trophiesLazy;
        kotlin.reflect.KProperty property = patternProperties[4];
        return (Pattern[]) lazyValue.getValue();
    }
}
