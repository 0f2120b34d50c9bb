/*
 * Builds the player transfer-tab deep link patterns, passing "player" and PlayerTab.TRANSFER's key
 * to CommentHelper; PlayerPatterns invokes it lazily.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.playerdetail.PlayerTab;

final class PlayerTransferPatterns extends Lambda<Pattern[]>
    implements Function0<Pattern[]>
{

    public static final PlayerTransferPatterns INSTANCE = new PlayerTransferPatterns();

    @Override
    public final Pattern[] invoke()
    {
        return CommentHelper.INSTANCE.createDetailPagePatterns("player", PlayerTab.TRANSFER.deepLinkKey());
    }

    PlayerTransferPatterns()
    {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }
}
