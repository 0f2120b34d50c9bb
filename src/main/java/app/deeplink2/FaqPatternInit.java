/*
 * Zero-argument lambda singleton that SportsUrlPatterns runs lazily for getFAQ, producing one
 * pattern that matches URLs whose path ends in "/faq", with an optional trailing slash.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FaqPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final FaqPatternInit INSTANCE = new FaqPatternInit();

    FaqPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createSimplePattern("faq");
    }
}
