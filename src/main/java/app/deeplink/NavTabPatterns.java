/*
 * Holds the news, matches, leagues, forecast and favorite tab deep link pattern sets, each built
 * once on first access through a Kotlin Lazy whose initializer is a Function0 singleton. Four of
 * the factories delegate to CommentHelper.createSimplePattern, while the news factory calls back
 * into createNewsPattern here. The KProperty array mirrors the getter names by index; the getters
 * read their entry but return only the Lazy value.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NavTabPatterns {
    /**
     * Index order is 0 NEWS, 1 MATCHES, 2 LEAGUES, 3 FORECAST, 4 FAVORITE, and each getter
     * hardcodes its index.
     */
    static final KProperty[] tabProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NavTabPatterns.class), "NEWS_TAB", "getNEWS_TAB()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NavTabPatterns.class), "MATCHES_TAB", "getMATCHES_TAB()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NavTabPatterns.class), "LEAGUES_TAB", "getLEAGUES_TAB()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NavTabPatterns.class), "FORECAST_TAB", "getFORECAST_TAB()[Ljava/util/regex/Pattern;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NavTabPatterns.class), "FAVORITE_TAB", "getFAVORITE_TAB()[Ljava/util/regex/Pattern;"))};
    public static final NavTabPatterns INSTANCE = new NavTabPatterns();
    private static final Lazy<Pattern[]> newsTabLazy = LazyKt.lazy((Function0) NewsTabFactory.INSTANCE);
    private static final Lazy<Pattern[]> matchesTabLazy = LazyKt.lazy((Function0) MatchesTabFactory.INSTANCE);
    private static final Lazy<Pattern[]> leaguesTabLazy = LazyKt.lazy((Function0) LeaguesTabFactory.INSTANCE);
    /**
     * The forecast tab is built from CampaignTabFactory, so it matches the "campaign" key rather
     * than one named after forecast.
     */
    private static final Lazy<Pattern[]> forecastTabLazy = LazyKt.lazy((Function0) CampaignTabFactory.INSTANCE);
    private static final Lazy<Pattern[]> favoriteTabLazy = LazyKt.lazy((Function0) FavoriteTabFactory.INSTANCE);

    
    public final Pattern[] getMATCHES_TAB() {
        Lazy<Pattern[]> lazy = matchesTabLazy;
        KProperty kProperty = tabProperties[1];
        return lazy.getValue();
    }

    
    public final Pattern[] getLEAGUES_TAB() {
        Lazy<Pattern[]> lazy = leaguesTabLazy;
        KProperty kProperty = tabProperties[2];
        return lazy.getValue();
    }

    
    public final Pattern[] getNEWS_TAB() {
        Lazy<Pattern[]> lazy = newsTabLazy;
        KProperty kProperty = tabProperties[0];
        return lazy.getValue();
    }

    
    /**
     * Builds a one-element array whose regex matches a path ending in a segment from the bracketed
     * class, then "news", then an optional slash, with group 2 holding the literal "news". For
     * example, "/sport/news/" matches, while "/123/news" fails because digits are outside the
     * class.
     */
    final Pattern[] createNewsPattern() {
        Pattern[] patternArr = new Pattern[1];
        Pattern compile = Pattern.compile("^.*/?([A-Za-z-_]+)/(news)/?$");
        Intrinsics.checkExpressionValueIsNotNull(compile, "Pattern.compile(\"^.*/?([A-Za-z-_]+)/(news)/?$\")");
        patternArr[0] = compile;
        return patternArr;
    }

    
    public final Pattern[] getFAVORITE_TAB() {
        Lazy<Pattern[]> lazy = favoriteTabLazy;
        KProperty kProperty = tabProperties[4];
        return lazy.getValue();
    }

    
    public final Pattern[] getFORECAST_TAB() {
        Lazy<Pattern[]> lazy = forecastTabLazy;
        KProperty kProperty = tabProperties[3];
        return lazy.getValue();
    }

    
    private NavTabPatterns() {
    }
}
