/*
 * Formats a moment as a compact local year, month, day and hour string: getTime uses the current
 * time and convertToDate a string of epoch seconds. Both pad month, day and hour to two digits,
 * and both add one to Calendar's zero-based month.
 */
package app.userstate;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
    public static final String getTime() {
        DecimalFormat dcmFormat = new DecimalFormat("00");
        Calendar cal = Calendar.getInstance();
        String year = String.valueOf(cal.get(Calendar.YEAR));
        String month = String.valueOf(cal.get(Calendar.MONTH));
        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));

        // Calendar month 2, day 5 and hour 9 become "03", "05" and "09", so year Y yields Y
        // followed by 030509; the year is not padded.
        return year + dcmFormat.format(Integer.valueOf(Integer.parseInt(month) + 1)) +
                dcmFormat.format(Integer.valueOf(Integer.parseInt(day))) +
                dcmFormat.format(Integer.valueOf(Integer.parseInt(hour)));
    }


    public static final String convertToDate(String value) {
        GregorianCalendar cal = new GregorianCalendar();
        // An empty string is treated as epoch zero rather than parsed, because Long.parseLong
        // would reject it with a NumberFormatException.
        if (Intrinsics.areEqual(value, "")) {
            cal.setTimeInMillis(0L);
        } else {
            // A null value fails here with a NullPointerException; a non-numeric value fails in
            // Long.parseLong on the next statement.
            if (value == null) Intrinsics.throwNpe();
            // value holds seconds since the epoch
            cal.setTimeInMillis(((long) 1000) * Long.parseLong(value));
        }

        DecimalFormat dcmFormat = new DecimalFormat("00");
        return String.valueOf(cal.get(Calendar.YEAR)) + dcmFormat.format(Integer.valueOf(1 + cal.get(Calendar.MONTH))) +
                dcmFormat.format(Integer.valueOf(cal.get(Calendar.DATE))) +
                dcmFormat.format(Integer.valueOf(cal.get(Calendar.HOUR_OF_DAY)));
    }

}
