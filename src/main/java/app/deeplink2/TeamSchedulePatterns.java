/*
 * Produces the team Schedule tab's URL patterns from the "team" segment and
 * TeamDetailTab.SCHEDULE's deep-link key. TeamPatterns exposes the cached result as
 * getPATTERNS_TEAM_SCHEDULE.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import app.team2.TeamDetailTab;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class TeamSchedulePatterns extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final TeamSchedulePatterns INSTANCE = new TeamSchedulePatterns();

    TeamSchedulePatterns() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.SCHEDULE.deepLinkKey());
    }
}
