/*
 * Feeds the Lazy behind AdSlotImpl.getPATTERNS_MATCH_NEWS. invoke builds the detail-page pattern
 * trio for type "match", with the NEWS tab key as the section.
 */
package app.deeplink;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class MatchNewsPatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final MatchNewsPatternsInitializer INSTANCE = new MatchNewsPatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        CommentHelper helper = CommentHelper.INSTANCE;
        String tabKey = MatchDetailTab.NEWS.deepLinkKey();
        // A null key aborts the build with IllegalStateException, and the next access retries.
        Intrinsics.checkExpressionValueIsNotNull(tabKey, "MatchDetailTabs.NEWS.deepLinkKey()");
        return helper.createDetailPagePatterns("match", tabKey);
    }

    MatchNewsPatternsInitializer() {
        super(0);
    }

}
