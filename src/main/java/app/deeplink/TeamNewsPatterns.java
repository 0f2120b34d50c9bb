/*
 * Builds the team news-tab deep link patterns, passing "team" and TeamDetailTab.NEWS's key to
 * CommentHelper; nothing here caches the result.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.team2.TeamDetailTab;

final class TeamNewsPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final TeamNewsPatterns INSTANCE = new TeamNewsPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.NEWS.deepLinkKey());
    }

    TeamNewsPatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
