/*
 * A zero-argument function behind RoutePatterns' package getter; unlike the landing loader, it
 * builds the "forecast/packages" patterns through CommentHelper.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PackagesLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	PackagesLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return CommentHelper.INSTANCE.createSimplePattern("forecast/packages");
	}

	public static final PackagesLoader INSTANCE = new PackagesLoader();
}
