/*
 * Date abstraction: set a millisecond timestamp, then read its weekday, day of month, month, year
 * and month names.
 */
package com.lanravia.medal.misc.calendar.calendarpager;

public interface CalendarDate {

        void setTime(long timeInMillis);

        int getDayOfWeek();

        int getDayOfMonth();

        int getMonth();

        String getMonthName(int month);

        int getYear();

}
