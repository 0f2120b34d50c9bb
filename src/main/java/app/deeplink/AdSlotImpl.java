/*
 * Serves nine groups of compiled URL path patterns for match pages: one group with no tab and one
 * for each detail tab. Each group is compiled on first request and cached for the life of the
 * class. Each getter reads a static Kotlin Lazy. The Lazy's initializer singleton asks
 * CommentHelper for the three detail-page patterns, built from type "match" and that tab's deep
 * link key. Callers go through INSTANCE because the constructor is private.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AdSlotImpl {
    /**
     * Property references, one per getter, in the order MATCH 0, INCIDENT 1, STAT 2, LINEUP 3,
     * NEWS 4, COMMENTS 5, RANKING 6, PREV_MATCHES 7, WIDGET 8. Each getter reads the slot at its
     * own index, so a new getter needs a new entry appended here and that new index.
     */
    static final kotlin.reflect.KProperty[] matchPatternProperties = {(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdSlotImpl.class),
            "PATTERNS_MATCH", "getPATTERNS_MATCH()[Ljava/util/regex/Pattern;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdSlotImpl.class), "PATTERNS_MATCH_INCIDENT",
            "getPATTERNS_MATCH_INCIDENT()[Ljava/util/regex/Pattern;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdSlotImpl.class), "PATTERNS_MATCH_STAT",
            "getPATTERNS_MATCH_STAT()[Ljava/util/regex/Pattern;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdSlotImpl.class), "PATTERNS_MATCH_LINEUP",
            "getPATTERNS_MATCH_LINEUP()[Ljava/util/regex/Pattern;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdSlotImpl.class), "PATTERNS_MATCH_NEWS",
            "getPATTERNS_MATCH_NEWS()[Ljava/util/regex/Pattern;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdSlotImpl.class), "PATTERNS_MATCH_COMMENTS",
            "getPATTERNS_MATCH_COMMENTS()[Ljava/util/regex/Pattern;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdSlotImpl.class), "PATTERNS_MATCH_RANKING",
            "getPATTERNS_MATCH_RANKING()[Ljava/util/regex/Pattern;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdSlotImpl.class),
            "PATTERNS_MATCH_PREV_MATCHES", "getPATTERNS_MATCH_PREV_MATCHES()[Ljava/util/regex/Pattern;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdSlotImpl.class), "PATTERNS_MATCH_WIDGET",
            "getPATTERNS_MATCH_WIDGET()[Ljava/util/regex/Pattern;"))};
    public static final  AdSlotImpl INSTANCE = new AdSlotImpl();

    /**
     * Type segment shared with the initializers. As a constant String it is inlined where it is
     * read, so using it does not trigger this class's static initialization.
     */
    public static final String MATCH = "match";

    /**
     * Each Lazy uses Kotlin's default synchronized mode. Building it compiles nothing. The first
     * getValue runs the initializer, and every later call returns that same Pattern array. If the
     * initializer throws, nothing is stored and the next call runs it again.
     */
    private static final Lazy matchPatterns = LazyKt.lazy(MatchNonePatternsInitializer.INSTANCE);
    private static final Lazy incidentPatterns = LazyKt.lazy(MatchIncidentPatternsInitializer.INSTANCE);
    private static final Lazy statPatterns = LazyKt.lazy(MatchStatPatternsInitializer.INSTANCE);
    private static final Lazy lineupPatterns = LazyKt.lazy(MatchLineupPatternsInitializer.INSTANCE);
    private static final Lazy newsPatterns = LazyKt.lazy(MatchNewsPatternsInitializer.INSTANCE);
    private static final Lazy commentsPatterns = LazyKt.lazy(MatchCommentsPatternsInitializer.INSTANCE);
    private static final Lazy rankingPatterns = LazyKt.lazy(MatchRankingPatternsInitializer.INSTANCE);
    private static final Lazy prevMatchesPatterns = LazyKt.lazy(MatchPrevMatchesPatternsInitializer.INSTANCE);
    private static final Lazy widgetPatterns = LazyKt.lazy(MatchWidgetPatternsInitializer.INSTANCE);

    private AdSlotImpl() {

    }

    /**
     * Group for a match page with no tab, keyed by MatchDetailTab.NONE. Every caller gets the same
     * cached array instance, so writing into it changes what later callers see.
     */
    public final Pattern[] getPATTERNS_MATCH() {
        Lazy lazy = matchPatterns;
        kotlin.reflect.KProperty property = matchPatternProperties[0];
        return (Pattern[])lazy.getValue();
    }

    /**
     * Same shape as the other getters: the Lazy field and the property index must name the same
     * tab, here COMMENTS and 5.
     */
    public final Pattern[] getPATTERNS_MATCH_COMMENTS() {
        Lazy lazy = commentsPatterns;
        kotlin.reflect.KProperty property = matchPatternProperties[5];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_INCIDENT() {
        Lazy lazy = incidentPatterns;
        kotlin.reflect.KProperty property = matchPatternProperties[1];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_LINEUP() {
        Lazy lazy = lineupPatterns;
        kotlin.reflect.KProperty property = matchPatternProperties[3];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_NEWS() {
        Lazy lazy = newsPatterns;
        kotlin.reflect.KProperty property = matchPatternProperties[4];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_PREV_MATCHES() {
        Lazy lazy = prevMatchesPatterns;
        kotlin.reflect.KProperty property = matchPatternProperties[7];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_RANKING() {
        Lazy lazy = rankingPatterns;
        kotlin.reflect.KProperty property = matchPatternProperties[6];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_STAT() {
        Lazy lazy = statPatterns;
        kotlin.reflect.KProperty property = matchPatternProperties[2];
        return (Pattern[])lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_WIDGET() {
        Lazy lazy = widgetPatterns;
        kotlin.reflect.KProperty property = matchPatternProperties[8];
        return (Pattern[])lazy.getValue();
    }
}
