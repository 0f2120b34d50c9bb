/*
 * Builds the team schedule-tab deep link patterns, passing "team" and TeamDetailTab.SCHEDULE's key
 * to CommentHelper; nothing here caches the result.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.team2.TeamDetailTab;

final class TeamSchedulePatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final TeamSchedulePatterns INSTANCE = new TeamSchedulePatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.SCHEDULE.deepLinkKey());
    }

    TeamSchedulePatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
