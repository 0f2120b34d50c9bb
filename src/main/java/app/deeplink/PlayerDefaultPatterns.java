/*
 * Builds the deep link patterns of the player page with no tab, passing "player" and
 * PlayerTab.NONE's key to CommentHelper; PlayerPatterns invokes it lazily.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.playerdetail.PlayerTab;

final class PlayerDefaultPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final PlayerDefaultPatterns INSTANCE = new PlayerDefaultPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("player", PlayerTab.NONE.deepLinkKey());
    }

    PlayerDefaultPatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
