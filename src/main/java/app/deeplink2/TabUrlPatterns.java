/*
 * Holds the patterns for tab URLs, one Kotlin Lazy per tab, each filled on first access by a
 * PatternInit singleton and cached afterwards. Four of the initializers delegate to
 * UrlPatternFactory.createSimplePattern; the news initializer calls back into
 * createNewsTabPatterns on this class. Getters index PROPERTY_DELEGATES by position, so fields,
 * getters and that array share one order.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class TabUrlPatterns {
    static final KProperty[] PROPERTY_DELEGATES;
    public static final TabUrlPatterns INSTANCE = new TabUrlPatterns();
    private static final Lazy newsTabLazy = LazyKt.lazy((Function0) NewsTabPatternInit.INSTANCE);
    private static final Lazy matchesTabLazy = LazyKt.lazy((Function0) MatchesTabPatternInit.INSTANCE);
    private static final Lazy leaguesTabLazy = LazyKt.lazy((Function0) LeaguesTabPatternInit.INSTANCE);
    /**
     * The forecast-tab slot is filled by the campaign initializer, so getFORECAST_TAB matches
     * paths ending in "/campaign", not "/forecast".
     */
    private static final Lazy forecastTabLazy = LazyKt.lazy((Function0) CampaignTabPatternInit.INSTANCE);
    private static final Lazy favoriteTabLazy = LazyKt.lazy((Function0) FavoriteTabPatternInit.INSTANCE);

    private TabUrlPatterns() {
    }

    /**
     * The first call compiles and caches; later calls return that same array instance, so callers
     * must not modify it.
     */
    public final Pattern[] getNEWS_TAB() {
        Lazy lazy = newsTabLazy;
        KProperty property = PROPERTY_DELEGATES[0];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getMATCHES_TAB() {
        Lazy lazy = matchesTabLazy;
        KProperty property = PROPERTY_DELEGATES[1];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getLEAGUES_TAB() {
        Lazy lazy = leaguesTabLazy;
        KProperty property = PROPERTY_DELEGATES[2];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getFORECAST_TAB() {
        Lazy lazy = forecastTabLazy;
        KProperty property = PROPERTY_DELEGATES[3];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] getFAVORITE_TAB() {
        Lazy lazy = favoriteTabLazy;
        KProperty property = PROPERTY_DELEGATES[4];
        return (Pattern[]) lazy.getValue();
    }

    public final Pattern[] createNewsTabPatterns() {
        return new Pattern[]{Pattern.compile("^.*/?([A-Za-z-_]+)/(news)/?$")};
    }

    // Property references backing the lazily initialized getters above, in getter order.
    static {
        PROPERTY_DELEGATES = new KProperty[]{
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TabUrlPatterns.class), "NEWS_TAB", "getNEWS_TAB()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TabUrlPatterns.class), "MATCHES_TAB", "getMATCHES_TAB()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TabUrlPatterns.class), "LEAGUES_TAB", "getLEAGUES_TAB()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TabUrlPatterns.class), "FORECAST_TAB", "getFORECAST_TAB()[Ljava/util/regex/Pattern;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TabUrlPatterns.class), "FAVORITE_TAB", "getFAVORITE_TAB()[Ljava/util/regex/Pattern;"))
        };
    }
}
