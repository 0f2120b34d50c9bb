/*
 * Supplies the Lazy behind AdSlotImpl.getPATTERNS_MATCH_PREV_MATCHES. It is a stateless
 * zero-argument function singleton that returns the match detail patterns keyed by the
 * PREV_MATCHES tab.
 */
package app.deeplink;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class MatchPrevMatchesPatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final MatchPrevMatchesPatternsInitializer INSTANCE = new MatchPrevMatchesPatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        CommentHelper helper = CommentHelper.INSTANCE;
        String tabKey = MatchDetailTab.PREV_MATCHES.deepLinkKey();
        // Throws IllegalStateException if the key is null, leaving the Lazy uninitialized so that
        // it retries.
        Intrinsics.checkExpressionValueIsNotNull(tabKey, "MatchDetailTabs.PREV_MATCHES.deepLinkKey()");
        return helper.createDetailPagePatterns("match", tabKey);
    }

    MatchPrevMatchesPatternsInitializer() {
        super(0);
    }

}
