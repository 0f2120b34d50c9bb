/*
 * Produces the player Stat tab's URL patterns by handing the "player" segment and PlayerTab.STAT's
 * deep-link key to UrlPatternFactory. PlayerPatterns exposes the cached result as
 * getPATTERNS_PLAYER_STAT.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import app.playerdetail.PlayerTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PlayerStatPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final PlayerStatPatterns INSTANCE = new PlayerStatPatterns();

    PlayerStatPatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("player", PlayerTab.STAT.deepLinkKey());
    }
}
