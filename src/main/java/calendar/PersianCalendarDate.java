/*
 * Adapts PersianCalendar to the pager's CalendarDate interface, holding one calendar instance and
 * forwarding each field getter and getMonthName to it.
 */
package calendar;

import com.lanravia.medal.misc.calendar.calendarpager.CalendarDate;

import calendar.CalendarType;
import calendar.PersianCalendar;

public class PersianCalendarDate implements CalendarDate {

    PersianCalendar persianCalendar = PersianCalendar.getInstance(CalendarType.PERSIAN);

    public PersianCalendarDate(long time){
        // Passes time to gregorianToPersian on the instance from the field initializer.
        persianCalendar.gregorianToPersian(time);
    }
    @Override
    public void setTime(long timeStamp) {
        // Replaces the held calendar with the object gregorianToPersian returns, so later getters
        // read from it.
        persianCalendar  = persianCalendar.gregorianToPersian(timeStamp);
    }

    @Override
    public int getDayOfMonth() {
        return persianCalendar.getDayOfMonth();
    }

    @Override
    public int getYear() {
        return persianCalendar.getYear();
    }

    @Override
    public int getMonth() {
        return persianCalendar.getMonth();
    }

    @Override
    public int getDayOfWeek() {
        return persianCalendar.getDayOfWeek();
    }

    @Override
    public String getMonthName(int month) {
        return persianCalendar.getMonthName(month);
    }

}
