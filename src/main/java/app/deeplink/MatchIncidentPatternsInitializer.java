/*
 * Initializer for AdSlotImpl's INCIDENT group. On each invoke it fetches the INCIDENT tab key and
 * passes it, with type "match", to CommentHelper.createDetailPagePatterns.
 */
package app.deeplink;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class MatchIncidentPatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final MatchIncidentPatternsInitializer INSTANCE = new MatchIncidentPatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        CommentHelper helper = CommentHelper.INSTANCE;
        String tabKey = MatchDetailTab.INCIDENT.deepLinkKey();
        // Stops with IllegalStateException on a null key, before any regex is compiled.
        Intrinsics.checkExpressionValueIsNotNull(tabKey, "MatchDetailTabs.INCIDENT.deepLinkKey()");
        return helper.createDetailPagePatterns("match", tabKey);
    }

    MatchIncidentPatternsInitializer() {
        super(0);
    }

}
