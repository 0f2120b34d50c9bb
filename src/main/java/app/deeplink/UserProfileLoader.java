package app.deeplink;

import java.util.regex.Pattern;

import pb.Function0;
import pc.Lambda;

final class UserProfileLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
	UserProfileLoader() {
		super(0);
	}

	@Override
	public final Pattern[] invoke() {
		// Runs once, on the first getUSER_PROFILE call, through its lazy.
		return UrlPatterns.INSTANCE.createSimplePattern("user/profile");
	}

	public static final UserProfileLoader INSTANCE = new UserProfileLoader();
}
