/*
 * A zero-argument function behind RoutePatterns' winners-list getter; it passes the bare "winners"
 * segment, which differs from the "daily-question/winners" segment used by QuestionOfDayPatterns.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WinnersListLoader extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    WinnersListLoader(){
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return CommentHelper.INSTANCE.createSimplePattern("winners");
    }

    public static final WinnersListLoader INSTANCE = new WinnersListLoader();

}
