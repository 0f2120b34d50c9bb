/*
 * Contract for turning a PersianCalendar or a Date into a string.
 */
package dates;

import java.util.Date;

import calendar.PersianCalendar;

public interface DateFormatter {

    String getDate(PersianCalendar date);

    String getDate(Date date);
}
