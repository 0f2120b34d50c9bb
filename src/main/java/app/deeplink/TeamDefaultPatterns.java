/*
 * Builds the team page's deep link patterns without a tab, passing "team" and LeagueTab.NONE's
 * deep link key to CommentHelper.
 */
package app.deeplink;

import app.league.LeagueTab;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamDefaultPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final TeamDefaultPatterns INSTANCE = new TeamDefaultPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("team", LeagueTab.NONE.deepLinkKey());
    }

    TeamDefaultPatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
