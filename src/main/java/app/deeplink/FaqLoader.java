package app.deeplink;

import java.util.regex.Pattern;

import pb.Function0;
import pc.Lambda;

final class FaqLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	FaqLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		// Runs once, on the first getFAQ call, through the lazy in RoutePatterns.
		return UrlPatterns.INSTANCE.createSimplePattern("faq");
	}

	public static final FaqLoader INSTANCE = new FaqLoader();
}
