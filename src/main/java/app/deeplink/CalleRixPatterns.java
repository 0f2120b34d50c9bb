package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.team2.TeamDetailTab;

/**
 * Initializer of the trophies Lazy in TeamPatterns; runs on the first getPATTERNS_TEAM_TROPHIES()
 * call.
 */
final class CalleRixPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final CalleRixPatterns INSTANCE = new CalleRixPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("team", TeamDetailTab.TROPHIES.deepLinkKey());
    }

    CalleRixPatterns()
    {
        // Arity 0, matching Function0.
        super(0);
    }
}
