/*
 * Builds simple deep link patterns for the "favorite" key; NavTabPatterns wraps this INSTANCE in
 * the Lazy behind getFAVORITE_TAB.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FavoriteTabFactory extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final FavoriteTabFactory INSTANCE = new FavoriteTabFactory();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createSimplePattern("favorite");
     }

     FavoriteTabFactory() {
         super(0);
     }
}
