/*
 * Zero-argument lambda singleton behind getSEARCH, returning the fixed search pattern;
 * ".../search?keyword=goal" captures "goal", while a keyword containing a dot or slash fails.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SearchPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final SearchPatternInit INSTANCE = new SearchPatternInit();

    SearchPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return SportsUrlPatterns.INSTANCE.createSearchPatterns();
    }
}
