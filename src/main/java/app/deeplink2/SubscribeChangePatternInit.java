package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SubscribeChangePatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final SubscribeChangePatternInit INSTANCE = new SubscribeChangePatternInit();

    SubscribeChangePatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        // Matching is case-sensitive, so the path must end in exactly
        // "subscribeToDataModelChange", optionally followed by a slash.
        return UrlPatternFactory.INSTANCE.createSimplePattern("subscribeToDataModelChange");
    }
}
