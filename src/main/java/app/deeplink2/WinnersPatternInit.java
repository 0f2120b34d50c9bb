package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class WinnersPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final WinnersPatternInit INSTANCE = new WinnersPatternInit();

    WinnersPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        // Matches a URL ending in "/winners", optionally followed by a single slash.
        return UrlPatternFactory.INSTANCE.createSimplePattern("winners");
    }
}
