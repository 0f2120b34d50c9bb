package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import internal.LambdaBase;
import functions.Callback2;

/**
 * Lazy factory for PATTERNS_TEAM that builds team patterns from LeagueTab.NONE's deep-link key.
 */
final class TeamNonePatterns extends LambdaBase<Pattern[]> implements Callback2<Pattern[]> {
    public static final TeamNonePatterns INSTANCE = new TeamNonePatterns();

    TeamNonePatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("team", LeagueTab.NONE.deepLinkKey());
    }
}
