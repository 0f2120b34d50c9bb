/*
 * Produces the player pattern array keyed by PlayerTab.NONE. It passes the "player" segment and
 * that tab's deep-link key to UrlPatternFactory, and PlayerPatterns caches the result behind
 * getPATTERNS_PLAYER.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import app.playerdetail.PlayerTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PlayerNonePatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final PlayerNonePatterns INSTANCE = new PlayerNonePatterns();

    PlayerNonePatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("player", PlayerTab.NONE.deepLinkKey());
    }
}
