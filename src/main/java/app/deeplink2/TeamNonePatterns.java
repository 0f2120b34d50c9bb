/*
 * Produces the team pattern array that TeamPatterns serves from getPATTERNS_TEAM. It builds it by
 * passing the "team" segment and LeagueTab.NONE's deep-link key to UrlPatternFactory.
 */
package app.deeplink2;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class TeamNonePatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final TeamNonePatterns INSTANCE = new TeamNonePatterns();

    TeamNonePatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("team", LeagueTab.NONE.deepLinkKey());
    }
}
