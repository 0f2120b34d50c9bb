/*
 * Zero-argument Kotlin lambda singleton that builds the single pattern for paths ending in
 * "/campaign" or "/campaign/"; TabUrlPatterns runs it once, on the first getFORECAST_TAB call.
 */
package app.deeplink2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CampaignTabPatternInit extends Lambda<Pattern[]> implements Function0<Pattern[]> {
    public static final CampaignTabPatternInit INSTANCE = new CampaignTabPatternInit();

    CampaignTabPatternInit() {
        super(0);
    }

    @Override
    public final Pattern[] invoke() {
        return UrlPatternFactory.INSTANCE.createSimplePattern("campaign");
    }
}
