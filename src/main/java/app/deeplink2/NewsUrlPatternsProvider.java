/*
 * Adapts NewsUrlPatterns.createNewsPatterns to Function0 so NewsUrlPatterns can hold it in a Lazy
 * and compile the news patterns only once.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewsUrlPatternsProvider extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final NewsUrlPatternsProvider INSTANCE = new NewsUrlPatternsProvider();

    @Override
    public final Pattern[] invoke() {
        return NewsUrlPatterns.INSTANCE.createNewsPatterns();
    }

    NewsUrlPatternsProvider() {
        super(0);
    }
}
