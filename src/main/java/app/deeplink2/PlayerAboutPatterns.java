package app.deeplink2;

import java.util.regex.Pattern;

import app.playerdetail.PlayerTab;
import internal.LambdaBase;
import functions.Callback2;

/**
 * Lazy factory for PATTERNS_PLAYER_ABOUT that builds the player about-tab patterns once, on first
 * access.
 */
final class PlayerAboutPatterns extends LambdaBase<Pattern[]> implements Callback2<Pattern[]> {
    public static final PlayerAboutPatterns INSTANCE = new PlayerAboutPatterns();

    PlayerAboutPatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("player", PlayerTab.ABOUT.deepLinkKey());
    }
}
