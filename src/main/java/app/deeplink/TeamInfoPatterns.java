/*
 * Builds the team info-tab deep link patterns, passing "team" and TeamDetailTab.INFO's key to
 * CommentHelper; nothing here caches the result.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.team2.TeamDetailTab;

final class TeamInfoPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final TeamInfoPatterns INSTANCE = new TeamInfoPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.INFO.deepLinkKey());
    }

    TeamInfoPatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
