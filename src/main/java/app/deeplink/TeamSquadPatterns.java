/*
 * Builds the team squad-tab deep link patterns, passing "team" and TeamDetailTab.SQUAD's key to
 * CommentHelper; nothing here caches the result.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.team2.TeamDetailTab;

final class TeamSquadPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final TeamSquadPatterns INSTANCE = new TeamSquadPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.SQUAD.deepLinkKey());
    }

    TeamSquadPatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
