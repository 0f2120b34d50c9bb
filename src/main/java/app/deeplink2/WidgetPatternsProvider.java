/*
 * Builds the match-detail URL patterns for the widget tab; MatchUrlPatterns wraps INSTANCE in
 * widgetPatternsLazy and serves the cached array from getPATTERNS_MATCH_WIDGET.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WidgetPatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final WidgetPatternsProvider INSTANCE = new WidgetPatternsProvider();

    @Override
    public final Pattern[] invoke() {
        UrlPatternFactory urlPatternFactory = UrlPatternFactory.INSTANCE;
        String deepLinkKey = MatchDetailTab.WIDGET.deepLinkKey();
        // If WIDGET yields a null key, this throws IllegalStateException with the quoted
        // expression text.
        Intrinsics.checkExpressionValueIsNotNull(deepLinkKey, "MatchDetailTabs.WIDGET.deepLinkKey()");
        return urlPatternFactory.createDetailPagePatterns("match", deepLinkKey);
    }

    WidgetPatternsProvider() {
        super(0);
    }
}
