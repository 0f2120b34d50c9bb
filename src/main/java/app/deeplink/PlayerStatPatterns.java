/*
 * Builds deep link patterns for the player page's stat tab from the "player" prefix and
 * PlayerTab.STAT's key, anew on each invoke call; callers share the INSTANCE.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.playerdetail.PlayerTab;

final class PlayerStatPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final PlayerStatPatterns INSTANCE = new PlayerStatPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("player", PlayerTab.STAT.deepLinkKey());
    }

    PlayerStatPatterns()
    {
        super(0);
    }
}
