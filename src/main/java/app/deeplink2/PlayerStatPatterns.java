package app.deeplink2;

import java.util.regex.Pattern;

import app.playerdetail.PlayerTab;
import internal.LambdaBase;
import functions.Callback2;

/**
 * Lazy factory for PATTERNS_PLAYER_STAT that builds the player stat-tab patterns once, on first
 * access.
 */
final class PlayerStatPatterns extends LambdaBase<Pattern[]> implements Callback2<Pattern[]> {
    public static final PlayerStatPatterns INSTANCE = new PlayerStatPatterns();

    PlayerStatPatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("player", PlayerTab.STAT.deepLinkKey());
    }
}
