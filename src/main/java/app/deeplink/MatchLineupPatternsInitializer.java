/*
 * Zero-argument function singleton behind AdSlotImpl.getPATTERNS_MATCH_LINEUP. It builds the three
 * match detail patterns, with the LINEUP tab key as the section.
 */
package app.deeplink;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class MatchLineupPatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final MatchLineupPatternsInitializer INSTANCE = new MatchLineupPatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        CommentHelper helper = CommentHelper.INSTANCE;
        String tabKey = MatchDetailTab.LINEUP.deepLinkKey();
        // A null key throws here, and the Lazy calling this stores nothing.
        Intrinsics.checkExpressionValueIsNotNull(tabKey, "MatchDetailTabs.LINEUP.deepLinkKey()");
        return helper.createDetailPagePatterns("match", tabKey);
    }

    MatchLineupPatternsInitializer() {
        super(0);
    }

}
