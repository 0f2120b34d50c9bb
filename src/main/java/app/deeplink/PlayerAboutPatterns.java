/*
 * Builds the player about-tab deep link patterns through CommentHelper from "player" and
 * PlayerTab.ABOUT's key; PlayerPatterns invokes it through a lazy holder.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.playerdetail.PlayerTab;

final class PlayerAboutPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final PlayerAboutPatterns INSTANCE = new PlayerAboutPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("player", PlayerTab.ABOUT.deepLinkKey());
    }

    PlayerAboutPatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
