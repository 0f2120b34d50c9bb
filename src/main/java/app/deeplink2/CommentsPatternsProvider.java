/*
 * Supplies the URL patterns for the comments tab of a match detail page by passing "match" and
 * that tab's deep-link key to UrlPatternFactory; MatchUrlPatterns wraps INSTANCE in a Lazy, so
 * invoke runs on first use.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CommentsPatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final CommentsPatternsProvider INSTANCE = new CommentsPatternsProvider();

    @Override
    public final Pattern[] invoke() {
        UrlPatternFactory urlPatternFactory = UrlPatternFactory.INSTANCE;
        String deepLinkKey = MatchDetailTab.COMMENTS.deepLinkKey();
        // Throws IllegalStateException with this text if the tab returns a null key, so the
        // factory never receives null.
        Intrinsics.checkExpressionValueIsNotNull(deepLinkKey, "MatchDetailTabs.COMMENTS.deepLinkKey()");
        return urlPatternFactory.createDetailPagePatterns("match", deepLinkKey);
    }

    CommentsPatternsProvider() {
        super(0);
    }
}
