/*
 * Right-to-left counterpart of the localized helper. It keeps the same GregorianDate, day-grid
 * index and Monday-offset rules. It prints numbers with plain digits and inflates a mirrored title
 * row. It aligns to the parent's right with LEFT_OF, and moves week and month timestamps in the
 * opposite direction for the same page position.
 */
package app.calendar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.calendar.calendarpager.CalendarHelper;

public class RtlCalendarFactory implements CalendarHelper {
    private Context context;

    public RtlCalendarFactory(Context context) {
        this.context = context;
    }

    @Override
    public com.lanravia.medal.misc.calendar.calendarpager.CalendarDate getDate(long timestamp) {
        return new GregorianDate(context, timestamp);
    }

    @Override
    public String getNumber(int number) {
        // Uses String.valueOf directly, so digits are never replaced with localized symbols.
        return String.valueOf(number);
    }

    @Override
    public View getTitleDayViews(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.m_rtl_calendar_title_days_gregorian, container, false);
    }

    @Override
    public long getTimestampWeek(long timestamp, int aPosition, int NUMBER_OF_CALENDAR_WEEK_PAGES) {
        // 604800000 ms is one week
        final long calendarOffset = (NUMBER_OF_CALENDAR_WEEK_PAGES / 2 - aPosition) * 604800000L;
        // The sign is reversed from the left-to-right helper: with 100 pages, position 48 gives a
        // +2 week offset and a timestamp two weeks later, so both branches equal timestamp plus
        // the offset.
        if (calendarOffset > 0)
            return timestamp + Math.abs(calendarOffset);
        else
            return timestamp - Math.abs(calendarOffset);
    }


    @Override
    public long getTimestampMonth(int aPosition, long timestampYearMonth, long offset) {
        // A negative position moves forward by offset and any other position moves back, the
        // opposite of the left-to-right helper.
        return aPosition < 0 ? timestampYearMonth + offset : timestampYearMonth - offset;

    }

    @Override
    public int getDayGridMinVisibleIndex(int position) {
        // Maps 1 to 6, 2 and above to position - 2, and leaves 0 or below unchanged; for example,
        // 3 gives 1.
        if (position == 1) {
            return 6;
        } else {
            return position >= 2 ? position - 2 : position;
        }
    }

    @Override
    public int getAlignParentStartOrEnd() {
        return RelativeLayout.ALIGN_PARENT_RIGHT;
    }

    @Override
    public int getLeftOrRightOf() {
        return RelativeLayout.LEFT_OF;
    }

    @Override
    public int getDayToMove(com.lanravia.medal.misc.calendar.calendarpager.CalendarDate date) {
        if (date.getDayOfWeek() - 2 < 0) {
            return 7 - (date.getDayOfWeek());
        } else {
            return date.getDayOfWeek() == 2 ? 0 : Math.abs(date.getDayOfWeek() - 2);
        }
    }

    @Override
    public int getStartDay() {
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
        return 3;
    }


}
