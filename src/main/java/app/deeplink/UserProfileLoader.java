/*
 * A zero-argument function with one shared instance; RoutePatterns runs it once for its
 * user-profile getter, building patterns from "user/profile" through CommentHelper.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserProfileLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	UserProfileLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		return CommentHelper.INSTANCE.createSimplePattern("user/profile");
	}

	public static final UserProfileLoader INSTANCE = new UserProfileLoader();
}
