/*
 * Reads calendar fields from a millisecond timestamp through a java.util.Calendar created for
 * Locale.US, and maps a month index to a name from a string array resource; setTime moves the same
 * calendar, so one instance can be reused for many timestamps.
 */
package app.calendar2;

import android.content.Context;

import com.lanravia.medal.R;

import java.util.Calendar;
import java.util.Locale;

public class GregorianDate implements com.lanravia.medal.misc.calendar.calendarpager.CalendarDate {
    private String[] monthNames;
    private Calendar calendar;

    GregorianDate(Context context, long timestamp) {
        monthNames = context.getResources().getStringArray(R.array.mdl_st_common_array_calendar_months);
        calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(timestamp);
    }

    @Override
    public void setTime(long timestamp) {
        calendar.setTimeInMillis(timestamp);
    }

    @Override
    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    @Override
    public int getMonth() {
        // Calendar.MONTH is zero-based, January being 0, which is the index getMonthName expects.
        return calendar.get(Calendar.MONTH);
    }

    @Override
    public int getDayOfWeek() {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public String getMonthName(int month) {
        return monthNames[month];
    }
}
