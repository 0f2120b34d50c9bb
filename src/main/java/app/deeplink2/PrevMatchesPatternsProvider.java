/*
 * Builds the match-detail URL patterns for the previous-matches tab; MatchUrlPatterns keeps
 * INSTANCE in prevMatchesPatternsLazy, so invoke runs only on first access.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PrevMatchesPatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final PrevMatchesPatternsProvider INSTANCE = new PrevMatchesPatternsProvider();

    @Override
    public final Pattern[] invoke() {
        UrlPatternFactory urlPatternFactory = UrlPatternFactory.INSTANCE;
        String deepLinkKey = MatchDetailTab.PREV_MATCHES.deepLinkKey();
        // A null key stops here with IllegalStateException naming this expression, so
        // createDetailPagePatterns always receives a non-null key.
        Intrinsics.checkExpressionValueIsNotNull(deepLinkKey, "MatchDetailTabs.PREV_MATCHES.deepLinkKey()");
        return urlPatternFactory.createDetailPagePatterns("match", deepLinkKey);
    }

    PrevMatchesPatternsProvider() {
        super(0);
    }
}
