/*
 * Produces the player Schedule tab's URL patterns from the "player" segment and
 * PlayerTab.SCHEDULE's deep-link key. invoke itself keeps no cache, so PlayerPatterns wraps it in
 * scheduleLazy.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import app.playerdetail.PlayerTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PlayerSchedulePatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final PlayerSchedulePatterns INSTANCE = new PlayerSchedulePatterns();

    PlayerSchedulePatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("player", PlayerTab.SCHEDULE.deepLinkKey());
    }
}
