/*
 * Builds the match-detail URL patterns for the news tab; the array returned here is cached by
 * MatchUrlPatterns and handed out by getPATTERNS_MATCH_NEWS.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MatchNewsPatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final MatchNewsPatternsProvider INSTANCE = new MatchNewsPatternsProvider();

    @Override
    public final Pattern[] invoke() {
        UrlPatternFactory urlPatternFactory = UrlPatternFactory.INSTANCE;
        String deepLinkKey = MatchDetailTab.NEWS.deepLinkKey();
        // Guards the factory call: a null key raises IllegalStateException carrying this
        // expression text instead.
        Intrinsics.checkExpressionValueIsNotNull(deepLinkKey, "MatchDetailTabs.NEWS.deepLinkKey()");
        return urlPatternFactory.createDetailPagePatterns("match", deepLinkKey);
    }

    MatchNewsPatternsProvider() {
        super(0);
    }
}
