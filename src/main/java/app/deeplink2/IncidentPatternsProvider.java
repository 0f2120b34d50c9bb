/*
 * Builds the match-detail URL patterns for the incident tab from the tab's deep-link key;
 * MatchUrlPatterns caches the result behind incidentPatternsLazy, so this work happens once.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IncidentPatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final IncidentPatternsProvider INSTANCE = new IncidentPatternsProvider();

    @Override
    public final Pattern[] invoke() {
        UrlPatternFactory urlPatternFactory = UrlPatternFactory.INSTANCE;
        String deepLinkKey = MatchDetailTab.INCIDENT.deepLinkKey();
        // A null key fails here with IllegalStateException instead of reaching
        // createDetailPagePatterns.
        Intrinsics.checkExpressionValueIsNotNull(deepLinkKey, "MatchDetailTabs.INCIDENT.deepLinkKey()");
        return urlPatternFactory.createDetailPagePatterns("match", deepLinkKey);
    }

    IncidentPatternsProvider() {
        super(0);
    }
}
