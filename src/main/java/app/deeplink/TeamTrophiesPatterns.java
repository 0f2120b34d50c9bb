/*
 * Builds the team trophies-tab deep link patterns, passing "team" and TeamDetailTab.TROPHIES's key
 * to CommentHelper; nothing here caches the result.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.team2.TeamDetailTab;

final class TeamTrophiesPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final TeamTrophiesPatterns INSTANCE = new TeamTrophiesPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.TROPHIES.deepLinkKey());
    }

    TeamTrophiesPatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
