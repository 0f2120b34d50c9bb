/*
 * Feeds the Lazy behind AdSlotImpl.getPATTERNS_MATCH_WIDGET. It builds the match detail pattern
 * trio, with the WIDGET tab key as the section.
 */
package app.deeplink;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class MatchWidgetPatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final MatchWidgetPatternsInitializer INSTANCE = new MatchWidgetPatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        CommentHelper helper = CommentHelper.INSTANCE;
        String tabKey = MatchDetailTab.WIDGET.deepLinkKey();
        // Null keys abort with IllegalStateException, so the Lazy retries later.
        Intrinsics.checkExpressionValueIsNotNull(tabKey, "MatchDetailTabs.WIDGET.deepLinkKey()");
        return helper.createDetailPagePatterns("match", tabKey);
    }

    MatchWidgetPatternsInitializer() {
        super(0);
    }

}
