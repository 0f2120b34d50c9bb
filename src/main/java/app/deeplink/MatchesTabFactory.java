/*
 * Builds simple deep link patterns for the "matches" key; NavTabPatterns wraps this INSTANCE in
 * the Lazy behind getMATCHES_TAB.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MatchesTabFactory extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final MatchesTabFactory INSTANCE = new MatchesTabFactory();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createSimplePattern("matches");
     }

     MatchesTabFactory() {
         super(0);
     }
}
