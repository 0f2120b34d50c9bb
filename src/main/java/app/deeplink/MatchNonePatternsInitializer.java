/*
 * Initializer for AdSlotImpl.getPATTERNS_MATCH. It builds match detail patterns whose section is
 * the NONE tab's key.
 */
package app.deeplink;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class MatchNonePatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final MatchNonePatternsInitializer INSTANCE = new MatchNonePatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        CommentHelper helper = CommentHelper.INSTANCE;
        String tabKey = MatchDetailTab.NONE.deepLinkKey();
        Intrinsics.checkExpressionValueIsNotNull(tabKey, "MatchDetailTabs.NONE.deepLinkKey()");
        // AdSlotImpl.MATCH is the constant "match", so this call matches the type the sibling
        // initializers pass as a literal.
        return helper.createDetailPagePatterns(AdSlotImpl.MATCH, tabKey);
    }

    /**
     * Arity 0 matches the Function0 interface this class implements.
     */
    MatchNonePatternsInitializer() {
        super(0);
    }

}
