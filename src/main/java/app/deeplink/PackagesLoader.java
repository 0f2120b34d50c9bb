package app.deeplink;

import java.util.regex.Pattern;

import pb.Function0;
import pc.Lambda;

final class PackagesLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	PackagesLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		// Same path as the landing loader, but built by UrlPatterns, not buildForecastPattern.
		return UrlPatterns.INSTANCE.createSimplePattern("forecast/packages");
	}

	public static final PackagesLoader INSTANCE = new PackagesLoader();
}
