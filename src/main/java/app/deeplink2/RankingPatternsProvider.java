/*
 * Builds the match-detail URL patterns for the ranking tab by combining "match" with the tab's
 * deep-link key; MatchUrlPatterns caches the array behind rankingPatternsLazy.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RankingPatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final RankingPatternsProvider INSTANCE = new RankingPatternsProvider();

    @Override
    public final Pattern[] invoke() {
        UrlPatternFactory urlPatternFactory = UrlPatternFactory.INSTANCE;
        String deepLinkKey = MatchDetailTab.RANKING.deepLinkKey();
        Intrinsics.checkExpressionValueIsNotNull(deepLinkKey, "MatchDetailTabs.RANKING.deepLinkKey()");
        return urlPatternFactory.createDetailPagePatterns("match", deepLinkKey);
    }

    RankingPatternsProvider() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, as Function0
        // requires.
        super(0);
    }
}
