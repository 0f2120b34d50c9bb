/*
 * Callback that receives a selected date in milliseconds.
 */
package com.lanravia.medal.misc.calendar.calendar;

public interface DateSelectionListener {
    void onDateSelected(long dateMillis);
}
