/*
 * Builds the match-detail URL patterns for the NONE tab key, meaning a match page without a chosen
 * tab; MatchUrlPatterns caches the result and returns it from getPATTERNS_MATCH.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NonePatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final NonePatternsProvider INSTANCE = new NonePatternsProvider();

    @Override
    public final Pattern[] invoke() {
        UrlPatternFactory urlPatternFactory = UrlPatternFactory.INSTANCE;
        String deepLinkKey = MatchDetailTab.NONE.deepLinkKey();
        // Raises IllegalStateException with this text if the key is null, before the factory is
        // called.
        Intrinsics.checkExpressionValueIsNotNull(deepLinkKey, "MatchDetailTabs.NONE.deepLinkKey()");
        return urlPatternFactory.createDetailPagePatterns("match", deepLinkKey);
    }

    NonePatternsProvider() {
        super(0);
    }
}
