/*
 * Zero-argument lambda singleton behind getNEWS_TAB; unlike the other tab initializers it calls
 * TabUrlPatterns.createNewsTabPatterns rather than the shared simple-pattern builder.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NewsTabPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final NewsTabPatternInit INSTANCE = new NewsTabPatternInit();

    NewsTabPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return TabUrlPatterns.INSTANCE.createNewsTabPatterns();
    }
}
