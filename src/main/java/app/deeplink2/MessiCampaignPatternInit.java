/*
 * Zero-argument lambda singleton behind getMESSI_CAMPAIGN; it passes no type and returns the fixed
 * pattern from createMessiCampaignPatterns, which captures the segment after "/landing/messi/".
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MessiCampaignPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final MessiCampaignPatternInit INSTANCE = new MessiCampaignPatternInit();

    MessiCampaignPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return SportsUrlPatterns.INSTANCE.createMessiCampaignPatterns();
    }
}
