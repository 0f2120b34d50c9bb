/*
 * Builds the player About tab's URL patterns. It passes the "player" segment and PlayerTab.ABOUT's
 * deep-link key to UrlPatternFactory, and PlayerPatterns runs it once through aboutLazy.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import app.playerdetail.PlayerTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PlayerAboutPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final PlayerAboutPatterns INSTANCE = new PlayerAboutPatterns();

    PlayerAboutPatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("player", PlayerTab.ABOUT.deepLinkKey());
    }
}
