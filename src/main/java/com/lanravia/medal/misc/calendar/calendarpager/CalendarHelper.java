package com.lanravia.medal.misc.calendar.calendarpager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hides the calendar system and layout direction from the pager. type() returns one of the TYPE_
 * constants; the view saves it so the helper can be recreated on restore.
 */
public interface CalendarHelper {


    int type();


    /**
     * Type of a Gregorian calendar
     */
    int TYPE_GREGORIAN = 1;

    /**
     * Type of a Persian calendar
     */
    int TYPE_PERSIAN = 2;

    /**
     * Type of a right-to-left Gregorian calendar
     */
    int TYPE_RTL_GREGORIAN = 3;


    int getPagePositionOnRightButtonClick(int position);

    int getPagePositionOnLeftButtonClick(int position);

    int getMonthText();

    int getWeekText();

    /**
     * @return the start day
     */
    int getStartDay();

    /**
     * @return the view holding the week day titles
     */
    View getTitleDayViews(LayoutInflater inflater, ViewGroup root);

    int getTodayText();

    /**
     * @return the next time stamp of a week
     */

     long getTimestampWeek(long timeStamp, int view, int delatWeek);

    /**
     * @return the next time stamp of a month
     */

    long getTimestampMonth(int view, long timeStamp, long delta);


    /**
     * A RelativeLayout rule that needs no anchor, applied to the first cell of each row.
     */
    int getAlignParentStartOrEnd();

    /**
     * @return the number of days to move back from the given date to the start of its grid row
     */
    int getDayToMove(CalendarDate date);


    /**
     * @return the day number as text for this calendar
     */

    String getNumber(int day);


    /**
     * @return the index of day grid minimum visible index for example minimum visible column
     */

    int getDayGridMinVisibleIndex(int startDay);


    /**
     * @return the left-of or right-of layout rule depending on the layout direction
     */
    int getLeftOrRightOf();

    /**
     * @return the date for the given timestamp
     */
    CalendarDate getDate(long time);

}
