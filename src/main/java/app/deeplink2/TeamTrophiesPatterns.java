/*
 * Produces the team Trophies tab's URL patterns from the "team" segment and
 * TeamDetailTab.TROPHIES's deep-link key via UrlPatternFactory. TeamPatterns serves the cached
 * result from getPATTERNS_TEAM_TROPHIES.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import app.team2.TeamDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class TeamTrophiesPatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final TeamTrophiesPatterns INSTANCE = new TeamTrophiesPatterns();

    TeamTrophiesPatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.TROPHIES.deepLinkKey());
    }
}
