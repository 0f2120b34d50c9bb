/*
 * Initializer for AdSlotImpl's RANKING group. It returns the three detail-page patterns for
 * "match", with the RANKING tab key as the final section segment.
 */
package app.deeplink;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class MatchRankingPatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final MatchRankingPatternsInitializer INSTANCE = new MatchRankingPatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        CommentHelper helper = CommentHelper.INSTANCE;
        String tabKey = MatchDetailTab.RANKING.deepLinkKey();
        // A null key throws here, before CommentHelper is asked for patterns.
        Intrinsics.checkExpressionValueIsNotNull(tabKey, "MatchDetailTabs.RANKING.deepLinkKey()");
        return helper.createDetailPagePatterns("match", tabKey);
    }

    MatchRankingPatternsInitializer() {
        super(0);
    }

}
