/*
 * Callback taking a clicked timestamp; CalendarPagerHolder supplies one to CalendarPagerAdapter
 * for week-mode taps.
 */
package com.lanravia.medal.misc.calendar.calendarpager;

public interface OnTimestampClickListener {

    void onClick(long timestamp);

}
