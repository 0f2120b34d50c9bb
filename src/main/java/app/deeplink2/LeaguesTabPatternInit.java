/*
 * Zero-argument lambda singleton run once by TabUrlPatterns for getLEAGUES_TAB; it returns a
 * one-element array whose pattern matches paths ending in "/leagues" or "/leagues/".
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LeaguesTabPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final LeaguesTabPatternInit INSTANCE = new LeaguesTabPatternInit();

    LeaguesTabPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createSimplePattern("leagues");
    }
}
