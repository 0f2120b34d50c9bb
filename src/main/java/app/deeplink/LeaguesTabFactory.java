/*
 * Builds simple deep link patterns for the "leagues" key; NavTabPatterns wraps this INSTANCE in
 * the Lazy behind getLEAGUES_TAB.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LeaguesTabFactory extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final LeaguesTabFactory INSTANCE = new LeaguesTabFactory();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createSimplePattern("leagues");
     }

     LeaguesTabFactory() {
         super(0);
     }
}
