/*
 * Zero-argument lambda singleton, run once by TabUrlPatterns on the first getFAVORITE_TAB call,
 * that yields one pattern for paths ending in "/favorite", trailing slash optional.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FavoriteTabPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final FavoriteTabPatternInit INSTANCE = new FavoriteTabPatternInit();

    FavoriteTabPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createSimplePattern("favorite");
    }
}
