/*
 * Zero-argument lambda singleton behind getLIVE_ACTION, passing "widget/live-action" as the type,
 * so ".../widget/live-action/12/final/34" matches with groups "12" and "34".
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LiveActionPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final LiveActionPatternInit INSTANCE = new LiveActionPatternInit();

    LiveActionPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return SportsUrlPatterns.INSTANCE.createLiveActionPattern("widget/live-action");
    }
}
