/*
 * Zero-argument lambda singleton that TabUrlPatterns runs once for getMATCHES_TAB, producing one
 * pattern that matches any URL whose path ends in "/matches", with an optional trailing slash.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MatchesTabPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final MatchesTabPatternInit INSTANCE = new MatchesTabPatternInit();

    MatchesTabPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createSimplePattern("matches");
    }
}
