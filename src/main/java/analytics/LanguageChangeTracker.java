/*
 * Both language change callbacks only check that languageCode is not null, throwing if it is, and
 * send no analytics event.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageChangeTracker implements app.analytics5.LanguageTracker {

    @Override
    public void changeLangDrawer(final String languageCode) {
        Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
    }

    @Override
    public void changeLangGetStarted(final String languageCode) {
        Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
    }

}
