/*
 * Relays calendar interactions to every CalendarTabListener added through addImplementation,
 * calling each listener in the order it was added. Each method passes its argument, if any,
 * straight through, and the class keeps no state beyond the listener list.
 */
package app.analytics4;

import java.util.ArrayList;
import app.listeners2.CalendarTabListener;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMatchTabAnalyticsDispatcher implements CalendarTabListener {
    /**
     * Duplicates are kept, so a listener added twice hears each event twice. An exception from one
     * listener stops delivery to the listeners after it.
     */
    private final ArrayList<CalendarTabListener> listeners = new ArrayList<>();

    public final void addImplementation(CalendarTabListener homePageMatchTabAnalytics) {
        Intrinsics.checkParameterIsNotNull(homePageMatchTabAnalytics, "homePageMatchTabAnalytics");
        this.listeners.add(homePageMatchTabAnalytics);
    }

    /**
     * c is a boxed Long and is not checked, so null is forwarded unchanged; its meaning is set by
     * the caller.
     */
    @Override
    public void calendarDateSelection(Long c) {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarDateSelection(c);
        }
    }

    @Override
    public void calendarTodayButtonSelection() {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarTodayButtonSelection();
        }
    }

    /**
     * Week and month view changes are separate events, not a toggle, and no current range is
     * tracked here.
     */
    @Override
    public void calendarChangeRangeToWeekView() {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarChangeRangeToWeekView();
        }
    }

    @Override
    public void calendarChangeRangeToMonthView() {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarChangeRangeToMonthView();
        }
    }

    @Override
    public void calendarFilterSelection(String str) {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarFilterSelection(str);
        }
    }

    /**
     * Trending and plain row selections go through distinct methods. The caller picks which one to
     * call, and this class never maps one onto the other.
     */
    @Override
    public void calendarLeagueRowTrendingSelected(String str) {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarLeagueRowTrendingSelected(str);
        }
    }

    @Override
    public void calendarLeagueRowSelected(String str) {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarLeagueRowSelected(str);
        }
    }

    @Override
    public void calendarMatchRowTrendingSelected(String str) {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarMatchRowTrendingSelected(str);
        }
    }

    @Override
    public void calendarMatchRowSelected(String str) {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarMatchRowSelected(str);
        }
    }

    @Override
    public void calendarMatchPredictTrendingSelected(String str) {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarMatchPredictTrendingSelected(str);
        }
    }

    @Override
    public void calendarMatchPredictSelected(String str) {
        for (CalendarTabListener listener : this.listeners) {
            listener.calendarMatchPredictSelected(str);
        }
    }
}
