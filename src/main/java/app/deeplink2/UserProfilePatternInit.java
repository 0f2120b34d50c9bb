package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class UserProfilePatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final UserProfilePatternInit INSTANCE = new UserProfilePatternInit();

    UserProfilePatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        // The two segments "user/profile" must end the URL, with an optional trailing slash.
        return UrlPatternFactory.INSTANCE.createSimplePattern("user/profile");
    }
}
