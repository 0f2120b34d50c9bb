/*
 * Logs a "change_language" Firebase event with the chosen language code, tagged by where the
 * change came from: the quick-setup flow or the drawer.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;
import app.analytics5.AnalyticsBundle;
import app.analytics5.LanguageTracker;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAnalytics implements LanguageTracker {
    @Override
    public void changeLangGetStarted(String languageCode) {
        // checkParameterIsNotNull throws before any event is built if languageCode is null, so a
        // null code is never logged.
        Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("language", languageCode);
        bundle.putString("location", "quick_setup_change_language_selected");
        FirebaseAnalytics.getInstance(App.get()).logEvent("change_language", bundle.getBundle());
    }

    @Override
    public void changeLangDrawer(String languageCode) {
        Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("language", languageCode);
        // Only the location differs from changeLangGetStarted, so both entry points report under
        // one event name.
        bundle.putString("location", "change_language_drawer");
        FirebaseAnalytics.getInstance(App.get()).logEvent("change_language", bundle.getBundle());
    }
}
