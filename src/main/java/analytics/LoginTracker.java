/*
 * Sends login screen events to EventTracker.INSTANCE. The screen view uses a fixed bundle, while
 * each login entry point asks the constructor's bundleProvider for a bundle, passing a fixed label
 * for where the login happened, and sends the result as the login event; logout sends an empty
 * bundle.
 */
package analytics;

import app.analytics5.AnalyticsBundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginTracker implements app.analytics5.LoginTracker {

    private final Function1<String, AnalyticsBundle> bundleProvider;

    public LoginTracker(final Function1<? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // The provider is checked for null here, so the login methods invoke it without a check;
        // the cast narrows the wildcard type.
        this.bundleProvider = (Function1<String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void loginView() {
        AnalyticsBundle b = new AnalyticsBundle();
        // All three keys hold the same fixed text login.
        b.putString("item_category", "login");
        b.putString("item_id", "login");
        b.putString("item_name", "login");
        EventTracker.INSTANCE.track("view_item", b.getBundle());
    }

    @Override
    public void loginInQuickSetting(final String method) {
        // The label is fixed per method, e.g. loginInMenu passes Menu; whatever bundle the
        // provider returns is sent unchanged.
        AnalyticsBundle b = this.bundleProvider.invoke("QuickSetting");
        EventTracker.INSTANCE.track("login", b.getBundle());
    }

    @Override
    public void loginInMenu(final String method) {
        AnalyticsBundle b = this.bundleProvider.invoke("Menu");
        EventTracker.INSTANCE.track("login", b.getBundle());
    }

    @Override
    public void loginInContentView(final String method) {
        AnalyticsBundle b = this.bundleProvider.invoke("ContentView");
        EventTracker.INSTANCE.track("login", b.getBundle());
    }

    @Override
    public void loginInPrediction(final String method) {
        AnalyticsBundle b = this.bundleProvider.invoke("Prediction");
        EventTracker.INSTANCE.track("login", b.getBundle());
    }

    @Override
    public void loginInComment(final String method) {
        AnalyticsBundle b = this.bundleProvider.invoke("Comment");
        EventTracker.INSTANCE.track("login", b.getBundle());
    }

    @Override
    public void loginInTransfer(final String method) {
        AnalyticsBundle b = this.bundleProvider.invoke("Transfer");
        EventTracker.INSTANCE.track("login", b.getBundle());
    }

    @Override
    public void logout() {
        AnalyticsBundle b = new AnalyticsBundle();
        // Nothing is put into this bundle, so logout carries only its event name.
        EventTracker.INSTANCE.track("logout", b.getBundle());
    }

}
