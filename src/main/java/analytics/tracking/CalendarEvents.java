/*
 * Implements the calendar tab's listener callbacks and stores a function that takes two Strings
 * and returns an AnalyticsBundle. Every callback body is empty, so a call from the tab returns at
 * once with no side effect.
 */
package analytics.tracking;

import app.analytics5.AnalyticsBundle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.listeners2.CalendarTabListener;

public final class CalendarEvents implements CalendarTabListener {
    /**
     * Assigned once by the constructor, and never null once construction succeeds.
     */
    private final Function2<String, String, AnalyticsBundle> provider;

    @Override
    public void calendarChangeRangeToMonthView() {
    }

    @Override
    public void calendarChangeRangeToWeekView() {
    }

    @Override
    public void calendarDateSelection(Long date) {
    }

    @Override
    public void calendarFilterSelection(String filter) {
    }

    @Override
    public void calendarLeagueRowSelected(String league) {
    }

    @Override
    public void calendarLeagueRowTrendingSelected(String league) {
    }

    @Override
    public void calendarMatchPredictSelected(String match) {
    }

    @Override
    public void calendarMatchPredictTrendingSelected(String match) {
    }

    @Override
    public void calendarMatchRowSelected(String match) {
    }

    @Override
    public void calendarMatchRowTrendingSelected(String match) {
    }

    @Override
    public void calendarTodayButtonSelection() {
    }

    public CalendarEvents(Function2<? super String, ? super String, AnalyticsBundle> bundleProvider) {
        // Throws before any field is set if the caller passes null, so no instance exists without
        // a function.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // The unchecked cast drops the wildcard bounds: a function that accepts supertypes of
        // String also accepts two String arguments, so calling it through this narrower type
        // matches what the caller supplied.
        this.provider = (Function2<String, String, AnalyticsBundle>) bundleProvider;
    }
}
