/*
 * Builds the team ranking-tab deep link patterns, passing "team" and TeamDetailTab.RANKING's key
 * to CommentHelper; nothing here caches the result.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.team2.TeamDetailTab;

final class TeamRankingPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final TeamRankingPatterns INSTANCE = new TeamRankingPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.RANKING.deepLinkKey());
    }

    TeamRankingPatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
