/*
 * A zero-argument function that RoutePatterns runs once for its search getter; it returns the
 * one-element array from buildSearchPattern.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SearchLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	SearchLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return RoutePatterns.INSTANCE.buildSearchPattern();
	}

	public static final SearchLoader INSTANCE = new SearchLoader();
}
