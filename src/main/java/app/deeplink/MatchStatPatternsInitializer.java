/*
 * Zero-argument function singleton behind AdSlotImpl.getPATTERNS_MATCH_STAT. It asks CommentHelper
 * for the match detail patterns with the STAT tab key.
 */
package app.deeplink;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class MatchStatPatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final MatchStatPatternsInitializer INSTANCE = new MatchStatPatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        CommentHelper helper = CommentHelper.INSTANCE;
        String tabKey = MatchDetailTab.STAT.deepLinkKey();
        // A null key throws IllegalStateException, and the calling Lazy keeps nothing.
        Intrinsics.checkExpressionValueIsNotNull(tabKey, "MatchDetailTabs.STAT.deepLinkKey()");
        return helper.createDetailPagePatterns("match", tabKey);
    }

    MatchStatPatternsInitializer() {
        super(0);
    }

}
