/*
 * A zero-argument function that RoutePatterns runs once for its package-landing getter; it passes
 * "forecast/packages" to buildForecastPattern and returns that method's single fixed pattern.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PackagesLandingLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	PackagesLandingLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return RoutePatterns.INSTANCE.buildForecastPattern("forecast/packages");
	}

	public static final PackagesLandingLoader INSTANCE = new PackagesLandingLoader();
}
