/*
 * Builds the match-detail URL patterns for the lineup tab; MatchUrlPatterns holds INSTANCE in
 * lineupPatternsLazy and returns its first result on every later call.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LineupPatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final LineupPatternsProvider INSTANCE = new LineupPatternsProvider();

    @Override
    public final Pattern[] invoke() {
        UrlPatternFactory urlPatternFactory = UrlPatternFactory.INSTANCE;
        String deepLinkKey = MatchDetailTab.LINEUP.deepLinkKey();
        Intrinsics.checkExpressionValueIsNotNull(deepLinkKey, "MatchDetailTabs.LINEUP.deepLinkKey()");
        return urlPatternFactory.createDetailPagePatterns("match", deepLinkKey);
    }

    LineupPatternsProvider() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, as Function0
        // requires.
        super(0);
    }
}
