/*
 * Zero-argument function singleton handed to CardSpec's Lazy. Each invoke delegates to
 * CardSpec.buildPatterns, and the Lazy keeps the first successful result.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Lambda;

final class NewsPatternsInitializer extends Lambda<Pattern[]> implements kotlin.jvm.functions.Function0<Pattern[]> {
    public static final NewsPatternsInitializer INSTANCE = new NewsPatternsInitializer();

    @Override
    public final Pattern[] invoke() {
        return CardSpec.INSTANCE.buildPatterns();
    }

    NewsPatternsInitializer() {
        super(0);
    }
}
