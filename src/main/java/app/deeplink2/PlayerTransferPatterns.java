/*
 * Produces the player Transfer tab's URL patterns from the "player" segment and
 * PlayerTab.TRANSFER's deep-link key. Its single INSTANCE is the initializer PlayerPatterns gives
 * to transferLazy.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import app.playerdetail.PlayerTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PlayerTransferPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final PlayerTransferPatterns INSTANCE = new PlayerTransferPatterns();

    PlayerTransferPatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("player", PlayerTab.TRANSFER.deepLinkKey());
    }
}
