/*
 * Supplies calendar-specific behaviour to the calendar pager through CalendarHelper: dates come
 * from PersianCalendarDate, numbers are drawn from a digit table, and week paging, day offsets and
 * layout side are set for a right-aligned grid whose start day is 7. Methods return constants or
 * simple arithmetic on their arguments and keep no state.
 */
package calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.calendar.calendarpager.CalendarDate;
import com.lanravia.medal.misc.calendar.calendarpager.CalendarHelper;

public class PersianCalendarAdapter implements CalendarHelper {
    /**
     * Indexed by digit value 0 to 9 in getNumber.
     */
    private static final char[] persianDigits = {
            '\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'
    };

    @Override
    public int type() {
        return 2;
    }

    @Override
    public CalendarDate getDate(long timeStamp) {
        return new PersianCalendarDate(timeStamp);
    }

    @Override
    public String getNumber(int i) {
        StringBuilder builder = new StringBuilder();
        // Each decimal character of i indexes the table through c - '0', so i must be
        // non-negative; for example, 42 uses entries 4 and 2.
        for (char c : String.valueOf(i).toCharArray()) {
            builder.append(persianDigits[c - '0']);
        }
        return builder.toString();
    }

    @Override
    public View getTitleDayViews(LayoutInflater inflater, ViewGroup containerView) {
        return inflater.inflate(R.layout.m_calendar_title_days_persian, containerView, false);
    }

    @Override
    public long getTimestampWeek(long timeStamp, int position, int pageCount) {
        // Moves timeStamp by whole weeks relative to the middle page: with pageCount 100 and
        // position 48, diff is 2 weeks and the result is timeStamp + 1209600000, while position 52
        // gives 2 weeks earlier. Both branches equal timeStamp + diff.
        long diff = (pageCount / 2 - position) * 604800000L;
        if(diff >0 )
            return Math.abs(diff) + timeStamp;
        else
            return timeStamp - Math.abs(diff);
    }

    @Override
    public int getDayToMove(CalendarDate calendar) {
        // Day-of-week 7 becomes offset 0 and other values pass through, matching getStartDay
        // returning 7.
        if(calendar.getDayOfWeek() == 7)
            return 0 ;
        else
            return calendar.getDayOfWeek();
    }

    @Override
    public int getMonthText() {
        return R.string.mdl_st_common_month;
    }

    @Override
    public int getPagePositionOnLeftButtonClick(int current) {
        return  current -1 ;
    }

    @Override
    public int getPagePositionOnRightButtonClick(int current) {
        return  current + 1;
    }

    @Override
    public int getWeekText() {
        return R.string.mdl_st_common_week;
    }

    @Override
    public int getLeftOrRightOf() {
        return 0;
    }

    @Override
    public long getTimestampMonth(int weekNo, long currentTimeStamp, long oneWeekInMillis) {
        // A negative weekNo moves one week forward; zero or positive moves one week back.
        return  weekNo < 0 ?  currentTimeStamp + oneWeekInMillis : currentTimeStamp - oneWeekInMillis ;
    }

    @Override
    public int getAlignParentStartOrEnd() {
        // Anchors to the right edge of the parent RelativeLayout.
        return RelativeLayout.ALIGN_PARENT_RIGHT;
    }

    @Override
    public int getTodayText() {
        return R.string.mdl_st_common_today;
    }

    @Override
    public int getStartDay() {
        return 7;
    }

    @Override
    public int getDayGridMinVisibleIndex(int currentStartIndex) {
        // Returns the start index unchanged.
        return currentStartIndex ;
    }
}
