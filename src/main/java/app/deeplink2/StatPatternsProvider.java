/*
 * Builds the match-detail URL patterns for the stat tab; getPATTERNS_MATCH_STAT returns this array
 * after computing it once through statPatternsLazy.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StatPatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final StatPatternsProvider INSTANCE = new StatPatternsProvider();

    @Override
    public final Pattern[] invoke() {
        UrlPatternFactory urlPatternFactory = UrlPatternFactory.INSTANCE;
        String deepLinkKey = MatchDetailTab.STAT.deepLinkKey();
        // A null key from STAT fails fast with IllegalStateException instead of reaching the
        // factory.
        Intrinsics.checkExpressionValueIsNotNull(deepLinkKey, "MatchDetailTabs.STAT.deepLinkKey()");
        return urlPatternFactory.createDetailPagePatterns("match", deepLinkKey);
    }

    StatPatternsProvider() {
        super(0);
    }
}
