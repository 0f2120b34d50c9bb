/*
 * A zero-argument function with one shared instance; RoutePatterns runs it once to build the FAQ
 * patterns through CommentHelper from "faq".
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FaqLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	FaqLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return CommentHelper.INSTANCE.createSimplePattern("faq");
	}

	public static final FaqLoader INSTANCE = new FaqLoader();
}
