/*
 * Exposes nine cached arrays of match-detail URL patterns, one per tab plus the tab-less NONE
 * case. Each array comes from a provider singleton that calls
 * UrlPatternFactory.createDetailPagePatterns with "match" and one MatchDetailTab key. The
 * providers sit inside Kotlin Lazy fields, so nothing is compiled until a getter is first called,
 * and later calls return the same array instance; writing into a returned array therefore changes
 * what every later caller sees.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class MatchUrlPatterns {
    /**
     * Kotlin property references for the nine pattern properties, in the order MATCH, INCIDENT,
     * STAT, LINEUP, NEWS, COMMENTS, RANKING, PREV_MATCHES, WIDGET; each getter reads the slot for
     * its own property, so the index in a getter must stay in step with this order.
     */
    static final KProperty[] matchPatternDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchUrlPatterns.class), "PATTERNS_MATCH", "getPATTERNS_MATCH()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchUrlPatterns.class), "PATTERNS_MATCH_INCIDENT", "getPATTERNS_MATCH_INCIDENT()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchUrlPatterns.class), "PATTERNS_MATCH_STAT", "getPATTERNS_MATCH_STAT()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchUrlPatterns.class), "PATTERNS_MATCH_LINEUP", "getPATTERNS_MATCH_LINEUP()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchUrlPatterns.class), "PATTERNS_MATCH_NEWS", "getPATTERNS_MATCH_NEWS()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchUrlPatterns.class), "PATTERNS_MATCH_COMMENTS", "getPATTERNS_MATCH_COMMENTS()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchUrlPatterns.class), "PATTERNS_MATCH_RANKING", "getPATTERNS_MATCH_RANKING()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchUrlPatterns.class), "PATTERNS_MATCH_PREV_MATCHES", "getPATTERNS_MATCH_PREV_MATCHES()[Ljava/util/regex/Pattern;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchUrlPatterns.class), "PATTERNS_MATCH_WIDGET", "getPATTERNS_MATCH_WIDGET()[Ljava/util/regex/Pattern;"))};
    /**
     * Same value that every provider passes as the first argument to createDetailPagePatterns.
     */
    public static final String MATCH = "match";
    public static final MatchUrlPatterns INSTANCE = new MatchUrlPatterns();

    /**
     * LazyKt.lazy with a single argument initialises under a lock, so each provider runs at most
     * once even when threads race; if a provider throws, the value stays unset and the next getter
     * call runs it again.
     */
    private static final Lazy nonePatternsLazy = LazyKt.lazy(NonePatternsProvider.INSTANCE);
    private static final Lazy incidentPatternsLazy = LazyKt.lazy(IncidentPatternsProvider.INSTANCE);
    private static final Lazy statPatternsLazy = LazyKt.lazy(StatPatternsProvider.INSTANCE);
    private static final Lazy lineupPatternsLazy = LazyKt.lazy(LineupPatternsProvider.INSTANCE);
    private static final Lazy newsPatternsLazy = LazyKt.lazy(MatchNewsPatternsProvider.INSTANCE);
    private static final Lazy commentsPatternsLazy = LazyKt.lazy(CommentsPatternsProvider.INSTANCE);
    private static final Lazy rankingPatternsLazy = LazyKt.lazy(RankingPatternsProvider.INSTANCE);
    private static final Lazy prevMatchesPatternsLazy = LazyKt.lazy(PrevMatchesPatternsProvider.INSTANCE);
    private static final Lazy widgetPatternsLazy = LazyKt.lazy(WidgetPatternsProvider.INSTANCE);

    /**
     * Private so INSTANCE stays the only object; the cached arrays are static anyway.
     */
    private MatchUrlPatterns() {
    }

    /**
     * Patterns for a match page with no specific tab, built from the NONE key; reads delegate slot
     * 0.
     */
    public final Pattern[] getPATTERNS_MATCH() {
        Lazy lazy = nonePatternsLazy;
        KProperty delegate = matchPatternDelegates[0];
        return (Pattern[]) lazy.getValue();
    }

    /**
     * Comments-tab patterns; note the slot is 5 while this getter is declared second, since the
     * getters are ordered by name, not by slot.
     */
    public final Pattern[] getPATTERNS_MATCH_COMMENTS() {
        Lazy lazy = commentsPatternsLazy;
        KProperty delegate = matchPatternDelegates[5];
        return (Pattern[]) lazy.getValue();
    }

    /**
     * Incident-tab patterns from slot 1; the first call runs IncidentPatternsProvider and stores
     * its array.
     */
    public final Pattern[] getPATTERNS_MATCH_INCIDENT() {
        Lazy lazy = incidentPatternsLazy;
        KProperty delegate = matchPatternDelegates[1];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_LINEUP() {
        Lazy lazy = lineupPatternsLazy;
        KProperty delegate = matchPatternDelegates[3];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_NEWS() {
        Lazy lazy = newsPatternsLazy;
        KProperty delegate = matchPatternDelegates[4];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_PREV_MATCHES() {
        Lazy lazy = prevMatchesPatternsLazy;
        KProperty delegate = matchPatternDelegates[7];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getPATTERNS_MATCH_RANKING() {
        Lazy lazy = rankingPatternsLazy;
        KProperty delegate = matchPatternDelegates[6];
        return (Pattern[]) lazy.getValue();
    }

    /**
     * Stat-tab patterns from slot 2, the only tab whose provider is cached in statPatternsLazy.
     */
    public final Pattern[] getPATTERNS_MATCH_STAT() {
        Lazy lazy = statPatternsLazy;
        KProperty delegate = matchPatternDelegates[2];
        return (Pattern[]) lazy.getValue();
    }

    /**
     * Widget-tab patterns from the last slot, 8; adding a tenth property would take slot 9.
     */
    public final Pattern[] getPATTERNS_MATCH_WIDGET() {
        Lazy lazy = widgetPatternsLazy;
        KProperty delegate = matchPatternDelegates[8];
        return (Pattern[]) lazy.getValue();
    }
}
