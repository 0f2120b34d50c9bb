/*
 * Zero-argument lambda singleton behind getPATTERNS_PACKAGE; the simple pattern matches
 * ".../forecast/packages" itself but not ".../forecast/packages/gold/view", which only the landing
 * pattern takes.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ForecastPackagesPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final ForecastPackagesPatternInit INSTANCE = new ForecastPackagesPatternInit();

    ForecastPackagesPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createSimplePattern("forecast/packages");
    }
}
