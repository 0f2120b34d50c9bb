/*
 * Supplies left-to-right Gregorian behaviour for a calendar pager. It wraps timestamps in
 * GregorianDate and writes numbers with localized digit symbols. It inflates the matching weekday
 * title row and moves timestamps by week or month for a page position. It also gives the alignment
 * rules and the Monday week start used to lay out the day grid.
 */
package app.calendar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.calendar.calendarpager.CalendarHelper;

public class LocalizedCalendarFactory implements CalendarHelper {
    private Context context;

    public LocalizedCalendarFactory(Context context) {
        this.context = context;
    }

    public static float getDaySize(Context context) {
        return context.getResources().getDimension(R.dimen.medal_calendar_day_title_size);
    }

    @Override
    public com.lanravia.medal.misc.calendar.calendarpager.CalendarDate getDate(long timestamp) {
        return new GregorianDate(context, timestamp);
    }

    @Override
    public String getNumber(int number) {
        StringBuilder sb = new StringBuilder();
        String[] numbers = numberSymbols(context);
        // map each ASCII digit to its localized symbol
        for (char item : String.valueOf(number).toCharArray()) {
            // item - 48 turns the characters '0' to '9' into 0 to 9, so 305 becomes numbers[3] +
            // numbers[0] + numbers[5]; the symbol array is read from resources again on every
            // call.
            sb.append(numbers[item - 48]);
        }
        return sb.toString();
    }

    @Override
    public View getTitleDayViews(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.m_calendar_title_days_gregorian, container, false);
    }


    private String[] numberSymbols(Context context) {
        return context.getResources().getStringArray(R.array.mdl_st_common_array_numbers);
    }

    @Override
    public long getTimestampWeek(long timestamp, int aPosition, int NUMBER_OF_CALENDAR_WEEK_PAGES) {
        // 604800000 ms is one week
        final long calendarOffset = (NUMBER_OF_CALENDAR_WEEK_PAGES / 2 - aPosition) * 604800000L;
        // The centre page is NUMBER_OF_CALENDAR_WEEK_PAGES / 2 in integer division. With 100
        // pages, position 48 gives +2 weeks and a timestamp two weeks earlier, while position 52
        // gives -2 weeks and one two weeks later. Both branches therefore equal timestamp minus
        // the offset.
        if (calendarOffset > 0)
            return timestamp - Math.abs(calendarOffset);
        else
            return timestamp + Math.abs(calendarOffset);
    }


    @Override
    public long getTimestampMonth(int aPosition, long timestampYearMonth, long offset) {
        return aPosition < 0 ? timestampYearMonth - offset : timestampYearMonth + offset;
    }

    @Override
    public int getDayGridMinVisibleIndex(int position) {
        if (position == 1) {
            return 6;
        } else {
            return position >= 2 ? position - 2 : position;
        }
    }

    @Override
    public int getAlignParentStartOrEnd() {
        return RelativeLayout.ALIGN_PARENT_LEFT;
    }

    @Override
    public int getLeftOrRightOf() {
        return RelativeLayout.RIGHT_OF;
    }

    @Override
    public int getDayToMove(com.lanravia.medal.misc.calendar.calendarpager.CalendarDate date) {
        // Counts days back to Monday using Calendar weekday numbers, 1 for Sunday to 7 for
        // Saturday: Sunday gives 7 - 1 = 6, Monday gives 0, and Wednesday gives 4 - 2 = 2.
        if (date.getDayOfWeek() - 2 < 0) {
            return 7 - (date.getDayOfWeek());
        } else {
            return date.getDayOfWeek() == 2 ? 0 : Math.abs(date.getDayOfWeek() - 2);
        }
    }

    @Override
    public int getStartDay() {
        // 2 equals Calendar.MONDAY, the same day getDayToMove counts back to.
        return 2;
    }

    @Override
    public int getPagePositionOnLeftButtonClick(int currentPosition) {
        return currentPosition - 1;
    }

    @Override
    public int getPagePositionOnRightButtonClick(int currentPosition) {
        return currentPosition + 1;
    }

    @Override
    public int getWeekText() {
        return R.string.mdl_st_common_week;
    }

    @Override
    public int getTodayText() {
        return R.string.mdl_st_common_today;
    }

    @Override
    public int getMonthText() {
        return R.string.mdl_st_common_month;
    }

    @Override
    public int type() {
        return 1;
    }

}
