/*
 * A zero-argument function with one shared instance; RoutePatterns runs it once to build the
 * live-action patterns by passing "widget/live-action" to buildTypePattern.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveActionLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	LiveActionLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return RoutePatterns.INSTANCE.buildTypePattern("widget/live-action");
	}

	public static final LiveActionLoader INSTANCE = new LiveActionLoader();
}
