/*
 * Supplies the Lazy behind AdSlotImpl.getPATTERNS_MATCH_COMMENTS. It is a stateless zero-argument
 * function singleton that returns the detail-page patterns for "match" and the COMMENTS tab key.
 */
package app.deeplink;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class MatchCommentsPatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final MatchCommentsPatternsInitializer INSTANCE = new MatchCommentsPatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        CommentHelper helper = CommentHelper.INSTANCE;
        String tabKey = MatchDetailTab.COMMENTS.deepLinkKey();
        // A null key throws IllegalStateException, so no patterns are built and the Lazy tries
        // again on its next access.
        Intrinsics.checkExpressionValueIsNotNull(tabKey, "MatchDetailTabs.COMMENTS.deepLinkKey()");
        return helper.createDetailPagePatterns("match", tabKey);
    }

    MatchCommentsPatternsInitializer() {
        super(0);
    }

}
