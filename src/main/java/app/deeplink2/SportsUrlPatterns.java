/*
 * Holds compiled URL patterns for the page paths not covered by TabUrlPatterns and builds the few
 * whose shape differs from the shared simple pattern. Each getter reads a Kotlin Lazy whose
 * initializer is one of the PatternInit singletons; the first call runs it, which calls back into
 * this class or into UrlPatternFactory, and later calls return the cached array. Getters index
 * PROPERTY_DELEGATES by position, so the Lazy fields, the getters and that array keep one order.
 * No pattern is compiled when the class loads.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class SportsUrlPatterns {
    /**
     * Assigned only in the static block at the end, which runs after INSTANCE and every Lazy
     * field, since static initializers run in textual order.
     */
    static final KProperty[] PROPERTY_DELEGATES;
    /**
     * Created before the Lazy fields exist; that works because the constructor reads none of them.
     */
    public static final SportsUrlPatterns INSTANCE = new SportsUrlPatterns();
    /**
     * LazyKt.lazy without a mode is synchronized, so if threads race on the first getter the
     * initializer still runs once and all receive the same array.
     */
    private static final Lazy patternsPackageLazy = LazyKt.lazy((Function0) ForecastPackagesPatternInit.INSTANCE);
    /**
     * Both forecast-package Lazies cover the same path prefix: the plain one must end at
     * "/packages", this one requires two more segments after it.
     */
    private static final Lazy patternsPackageLandingLazy = LazyKt.lazy((Function0) ForecastPackagesLandingPatternInit.INSTANCE);
    private static final Lazy faqLazy = LazyKt.lazy((Function0) FaqPatternInit.INSTANCE);
    private static final Lazy questionOfDayLazy = LazyKt.lazy((Function0) QuestionOfDayPatternInit.INSTANCE);
    /**
     * A ".../daily-question/winners" URL also satisfies the winners-list pattern in
     * winnersListLazy, because it ends in "/winners"; both arrays match that input.
     */
    private static final Lazy questionOfDayWinnersLazy = LazyKt.lazy((Function0) QuestionOfDayWinnersPatternInit.INSTANCE);
    private static final Lazy subscribePageLazy = LazyKt.lazy((Function0) SubscribeChangePatternInit.INSTANCE);
    /**
     * "user/profile" is spliced into the regex, so the path must end in those two segments, e.g.
     * ".../en/user/profile/".
     */
    private static final Lazy userProfileLazy = LazyKt.lazy((Function0) UserProfilePatternInit.INSTANCE);
    private static final Lazy winnersListLazy = LazyKt.lazy((Function0) WinnersPatternInit.INSTANCE);
    private static final Lazy searchLazy = LazyKt.lazy((Function0) SearchPatternInit.INSTANCE);
    private static final Lazy liveActionLazy = LazyKt.lazy((Function0) LiveActionPatternInit.INSTANCE);
    private static final Lazy messiCampaignLazy = LazyKt.lazy((Function0) MessiCampaignPatternInit.INSTANCE);

    private SportsUrlPatterns() {
    }

    /**
     * Returns the cached array itself, not a copy, so writing into it changes what every later
     * caller of this getter sees.
     */
    public final Pattern[] getPATTERNS_PACKAGE() {
        Lazy lazy = patternsPackageLazy;
        KProperty property = PROPERTY_DELEGATES[0];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getPATTERNS_PACKAGE_LANDING() {
        Lazy lazy = patternsPackageLandingLazy;
        KProperty property = PROPERTY_DELEGATES[1];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getFAQ() {
        Lazy lazy = faqLazy;
        KProperty property = PROPERTY_DELEGATES[2];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getDAILY_QUESTION() {
        Lazy lazy = questionOfDayLazy;
        KProperty property = PROPERTY_DELEGATES[3];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getDAILY_QUESTION_WINNERS() {
        Lazy lazy = questionOfDayWinnersLazy;
        KProperty property = PROPERTY_DELEGATES[4];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getSUBSCRIBE_PAGE() {
        Lazy lazy = subscribePageLazy;
        KProperty property = PROPERTY_DELEGATES[5];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getUSER_PROFILE() {
        Lazy lazy = userProfileLazy;
        KProperty property = PROPERTY_DELEGATES[6];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getWINNERS_LIST() {
        Lazy lazy = winnersListLazy;
        KProperty property = PROPERTY_DELEGATES[7];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getSEARCH() {
        Lazy lazy = searchLazy;
        KProperty property = PROPERTY_DELEGATES[8];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getLIVE_ACTION() {
        Lazy lazy = liveActionLazy;
        KProperty property = PROPERTY_DELEGATES[9];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getMESSI_CAMPAIGN() {
        Lazy lazy = messiCampaignLazy;
        KProperty property = PROPERTY_DELEGATES[10];
        return (Pattern[]) lazy.getValue();
    }

    // The argument is not used; the pattern is fixed.
    final Pattern[] createForecastPackagePatterns(String type) {
        // The first segment after "/forecast/packages/" is group 1 and may be empty, so
        // ".../forecast/packages//view" still matches; the second segment must be non-empty, and
        // neither may contain a dot.
        return new Pattern[]{Pattern.compile("^.*/forecast[/]packages/([^/.]*)/[^/.]+[/]?$")};
    }

    /**
     * type is concatenated unquoted, so it must be plain path text; a dot in it would match any
     * character.
     */
    public final Pattern[] createLiveActionPattern(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Group 1 is the first segment after the type and may be empty, group 2 the third; the
        // middle segment is required but not captured, and one trailing slash is allowed.
        return new Pattern[]{Pattern.compile("^.*/" + type + "/([^/.]*)/[^/.]+/([^/.]+)[/]?$")};
    }

    final Pattern[] createSearchPatterns() {
        // The ? is written as [?] so it matches the literal query separator; anything after "="
        // without a dot or slash is captured, so ".../search?keyword=goal&page=2" yields
        // "goal&page=2".
        return new Pattern[]{Pattern.compile("^.*/search[?]keyword=([^/.]+)/?$")};
    }

    final Pattern[] createMessiCampaignPatterns() {
        // Group 2 is the segment after "/landing/messi/" and may be empty, so ".../landing/messi/"
        // matches while ".../landing/messi" without the slash does not.
        return new Pattern[]{Pattern.compile("^.*/?([A-Za-z-_]*)/landing/messi/([^/.]*)[/]?$")};
    }

    // Property references backing the lazily initialized getters above, in getter order.
    static {
        PROPERTY_DELEGATES = new KProperty[]{
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "PATTERNS_PACKAGE", "getPATTERNS_PACKAGE()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "PATTERNS_PACKAGE_LANDING", "getPATTERNS_PACKAGE_LANDING()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "FAQ", "getFAQ()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "DAILY_QUESTION", "getDAILY_QUESTION()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "DAILY_QUESTION_WINNERS", "getDAILY_QUESTION_WINNERS()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "SUBSCRIBE_PAGE", "getSUBSCRIBE_PAGE()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "USER_PROFILE", "getUSER_PROFILE()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "WINNERS_LIST", "getWINNERS_LIST()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "SEARCH", "getSEARCH()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "LIVE_ACTION", "getLIVE_ACTION()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SportsUrlPatterns.class), "MESSI_CAMPAIGN", "getMESSI_CAMPAIGN()[Ljava/util/regex/Pattern;"))
        };
    }
}
