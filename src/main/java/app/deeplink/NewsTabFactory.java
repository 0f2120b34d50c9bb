/*
 * Acts as the lazy initializer for NavTabPatterns' news tab; it calls back into
 * NavTabPatterns.createNewsPattern, so the regex lives there rather than in CommentHelper.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewsTabFactory extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final NewsTabFactory INSTANCE = new NewsTabFactory();

    
     @Override
     public final Pattern[] invoke() {
         return NavTabPatterns.INSTANCE.createNewsPattern();
     }

     NewsTabFactory() {
         super(0);
     }
}
