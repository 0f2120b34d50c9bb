/*
 * Zero-argument lambda singleton behind getPATTERNS_PACKAGE_LANDING; it delegates to
 * createForecastPackagePatterns, whose pattern needs two segments after "/forecast/packages/", so
 * ".../forecast/packages/gold/view" captures "gold".
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ForecastPackagesLandingPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final ForecastPackagesLandingPatternInit INSTANCE = new ForecastPackagesLandingPatternInit();

    ForecastPackagesLandingPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return SportsUrlPatterns.INSTANCE.createForecastPackagePatterns("forecast/packages");
    }
}
