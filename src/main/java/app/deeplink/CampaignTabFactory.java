/*
 * Builds simple deep link patterns for the "campaign" key; NavTabPatterns uses this INSTANCE as
 * the lazy initializer behind its forecast tab getter.
 */
package app.deeplink;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CampaignTabFactory extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final CampaignTabFactory INSTANCE = new CampaignTabFactory();

    
     @Override
     public final Pattern[] invoke() {
         return CommentHelper.INSTANCE.createSimplePattern("campaign");
     }

     CampaignTabFactory() {
         super(0);
     }
}
