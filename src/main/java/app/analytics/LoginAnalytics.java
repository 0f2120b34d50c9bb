/*
 * Logs sign-in events to Firebase Analytics: a "view_item" when the login screen is shown, a
 * "login" event naming where the user signed in, and a "logout" event. Login events start from the
 * injected provider, which is given a fixed place name per method; the view and logout events
 * build their bundles directly.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.LoginTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

public final class LoginAnalytics implements LoginTracker {
    /**
     * The provider maps a method name to the base bundle of each login event.
     */
    private final Function1<String, AnalyticsBundle> provider;

    public LoginAnalytics(Function1<? super String, AnalyticsBundle> bundleProvider) {
        // A null provider fails at construction.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.provider = (Function1) ((Function1<?, ?>) bundleProvider);
    }

    @Override
    public void loginView() {
        // A fixed category, id and name of "login" identify the screen in view_item events.
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "login");
        bundle.putString("item_id", "login");
        bundle.putString("item_name", "login");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void loginInQuickSetting(String where) {
        // With MethodBundleFactory from AnalyticsHub this yields a bundle with
        // method="QuickSetting".
        AnalyticsBundle bundle = this.provider.invoke("QuickSetting");
        FirebaseAnalytics.getInstance(App.get()).logEvent("login", bundle.getBundle());
    }

    @Override
    public void loginInMenu(String where) {
        // Example: loginInMenu logs "login" with method="Menu".
        AnalyticsBundle bundle = this.provider.invoke("Menu");
        FirebaseAnalytics.getInstance(App.get()).logEvent("login", bundle.getBundle());
    }

    @Override
    public void loginInContentView(String where) {
        AnalyticsBundle bundle = this.provider.invoke("ContentView");
        FirebaseAnalytics.getInstance(App.get()).logEvent("login", bundle.getBundle());
    }

    @Override
    public void loginInPrediction(String where) {
        AnalyticsBundle bundle = this.provider.invoke("Prediction");
        FirebaseAnalytics.getInstance(App.get()).logEvent("login", bundle.getBundle());
    }

    @Override
    public void loginInComment(String where) {
        AnalyticsBundle bundle = this.provider.invoke("Comment");
        FirebaseAnalytics.getInstance(App.get()).logEvent("login", bundle.getBundle());
    }

    @Override
    public void loginInTransfer(String where) {
        AnalyticsBundle bundle = this.provider.invoke("Transfer");
        FirebaseAnalytics.getInstance(App.get()).logEvent("login", bundle.getBundle());
    }

    @Override
    public void logout() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        // Logout sends an empty bundle; the event name alone records it.
        FirebaseAnalytics.getInstance(App.get()).logEvent("logout", bundle.getBundle());
    }
}
