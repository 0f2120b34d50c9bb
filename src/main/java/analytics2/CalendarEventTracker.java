/*
 * Turns calendar-tab actions received through CalendarTabListener into Firebase SELECT_CONTENT
 * analytics events. Each handler builds an AnalyticsBundle, either from the injected
 * bundleProvider using a content type and an item id, or directly for date selection. It then adds
 * location home_calendar_tab and, where logged, sends the bundle through the FirebaseAnalytics
 * instance for the App context. The provider fixed at construction is the only state.
 */
package analytics2;

import app.analytics5.AnalyticsBundle;

import app.listeners2.CalendarTabListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEventTracker implements CalendarTabListener {

    // Builds a bundle from a content type and an item id.
    private final Function2<String, String, AnalyticsBundle> bundleProvider;

    /**
     * The provider receives a content type and an item id, such as ("calendar_range",
     * "week-view"), and returns the bundle that each handler then extends.
     */
    public CalendarEventTracker(Function2<? super String, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // A "? super String" parameter accepts String arguments, so narrowing it to exact String
        // parameters lets invoke take the literal keys used below.
        this.bundleProvider = (Function2<String, String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void calendarDateSelection(Long value) {
        // Built directly rather than through the provider, because the item id here is a Long date
        // written by putStringDate, not a string.
        AnalyticsBundle bundle = new AnalyticsBundle();

        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "calendar_date");
        bundle.putStringDate(FirebaseAnalytics.Param.ITEM_ID, value);
        bundle.putString("location", "home_calendar_tab");
        // The analytics instance is looked up on each call from the application context, and
        // getBundle unwraps the bundle for logEvent.
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void calendarTodayButtonSelection() {
        // The today button has no item of its own, so the item id is the placeholder "NONE".
        AnalyticsBundle bundle = bundleProvider.invoke("calendar_today", "NONE");
        bundle.putString("location", "home_calendar_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void calendarChangeRangeToWeekView() {
        AnalyticsBundle bundle = bundleProvider.invoke("calendar_range", "week-view");
        bundle.putString("location", "home_calendar_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void calendarChangeRangeToMonthView() {
        AnalyticsBundle bundle = bundleProvider.invoke("calendar_range", "month-view");
        bundle.putString("location", "home_calendar_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());

    }

    @Override
    public void calendarFilterSelection(String value) {
        // The filter value is passed through unchanged as the item id.
        AnalyticsBundle bundle = bundleProvider.invoke("calendar_filter", value);
        bundle.putString("location", "home_calendar_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void calendarLeagueRowTrendingSelected(String value) {
        AnalyticsBundle bundle = bundleProvider.invoke("league", value);
        // A trending flag of 1 separates this from calendarLeagueRowSelected, which sends the same
        // "league" content type without the flag.
        bundle.putInt("trending", 1);
        bundle.putString("location", "home_calendar_tab");
    }

    @Override
    public void calendarLeagueRowSelected(String value) {
        AnalyticsBundle bundle = bundleProvider.invoke("league", value);
        bundle.putString("location", "home_calendar_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void calendarMatchRowTrendingSelected(String value) {
        AnalyticsBundle bundle = bundleProvider.invoke("match", value);
        // The same trending flag as the league row, applied to the "match" content type.
        bundle.putInt("trending", 1);
        bundle.putString("location", "home_calendar_tab");
    }

    @Override
    public void calendarMatchRowSelected(String value) {
        AnalyticsBundle bundle = bundleProvider.invoke("match", value);
        bundle.putString("location", "home_calendar_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void calendarMatchPredictTrendingSelected(String value) {
        // Builds the same bundle as calendarMatchPredictSelected, with no trending key, so both
        // reach analytics as identical events.
        AnalyticsBundle bundle = bundleProvider.invoke("predict", value);
        bundle.putString("location", "home_calendar_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void calendarMatchPredictSelected(String value) {
        AnalyticsBundle bundle = bundleProvider.invoke("predict", value);
        bundle.putString("location", "home_calendar_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }
}
