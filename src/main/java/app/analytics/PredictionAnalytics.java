/*
 * Logs prediction-feature events to Firebase Analytics, building each bundle directly with no
 * injected provider. Screen views go out as "view_item" with a category, id and name. Selections
 * inside the packages area go out as "select_content" with location "packages", a content type and
 * an id. A made prediction goes out as a "prediction" event with match and package ids, and each
 * call builds a new bundle and logs it once.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.PredictionTracker;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

public final class PredictionAnalytics implements PredictionTracker {

    @Override
    public void predictionPackages() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "prediction_packages");
        bundle.putString("item_id", "prediction_packages");
        bundle.putString("item_name", "prediction_packages");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void predictionPackagesItem(String packageId) {
        // Only packageId is checked for null here; the other methods pass their ids through
        // unchecked.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("location", "packages");
        bundle.putString("content_type", "Prediction_package_item");
        bundle.putString("item_id", packageId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void predictionPackagesDetails(String id) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        // The package id serves as both item_id and item_name, so views of different packages
        // differ by name too.
        bundle.putString("item_category", "prediction_packages_details");
        bundle.putString("item_id", id);
        bundle.putString("item_name", id);
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void prediction(String id) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        // Uses the same location as package item taps but content type "prediction", so the two
        // selections are told apart by type.
        bundle.putString("location", "packages");
        bundle.putString("content_type", "prediction");
        bundle.putString("item_id", id);
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void predictionPackageHistory() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("location", "packages");
        bundle.putString("content_type", "prediction_packages_history");
        bundle.putString("item_id", "prediction_packages_history");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void predictionPage(String id) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        // Unlike the details view, the name here stays fixed and only item_id carries the id.
        bundle.putString("item_category", "prediction_page");
        bundle.putString("item_id", id);
        bundle.putString("item_name", "prediction_page");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void predictionEvent(String matchId, String packageId) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("matchId", matchId);
        bundle.putString("packageId", packageId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("prediction", bundle.getBundle());
    }
}
