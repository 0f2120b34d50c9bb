/*
 * A zero-argument function behind RoutePatterns' subscribe-page getter; it builds its patterns
 * through CommentHelper from the segment "subscribeToDataModelChange".
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubscribeLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	SubscribeLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return CommentHelper.INSTANCE.createSimplePattern("subscribeToDataModelChange");
	}

	public static final SubscribeLoader INSTANCE = new SubscribeLoader();
}
