/*
 * Draws a six-row Persian-calendar grid of day cells that shows either one week or a whole month
 * and tracks a selected day. init builds the 42 cells once. refreshDays then rewrites their
 * digits, visibility, colors and click targets for a given time. Paging, toggling and setDate all
 * go through refreshDays. displayTime holds the time the grid was last drawn for. A tapped cell
 * calls setDate, which selects that day, drops back to week mode and posts the listener callback.
 */
package com.lanravia.universe.calendar.calendar;

import calendar.PersianCalendar;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravia.nargeel.rtlizer.RtlPercentRelativeLayout;
import com.lanravia.universe.core.misc.Dimens;

import java.util.Calendar;

public class CalendarView extends RtlPercentRelativeLayout {

    /**
     * Indexed by a decimal digit's value; gives the Arabic-Indic digit (U+0660 to U+0669) that
     * toIndicDigits writes.
     */
    private static final char[] arabicDigits = new char[]{'\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'};
    private CalendarListener listener;
    /**
     * Time the grid was last drawn for; it starts at 0, and refreshDays reads its old value to
     * detect a month change before overwriting it.
     */
    private long displayTime;
    private PersianCalendar selectedDate;
    /**
     * Previously selected time, used only to tell the listener whether the selection changed;
     * starts at 0.
     */
    private long lastTime;
    /**
     * False shows only the first row (one week); true shows the whole month.
     */
    private boolean monthMode;
    private CalendarTheme theme;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super.init(context, attributeSet, defStyleAttr, defStyleRes);
        setGravity(Gravity.TOP);
        setPadding(0, 0, 0, Dimens.PADDING);
        // In right-to-left layouts each cell sits left of its predecessor and the first column
        // hugs the right edge, so day order follows the reading direction.
        int rowRule = this.isRtl() ? RelativeLayout.LEFT_OF : RelativeLayout.RIGHT_OF;
        int edgeRule = this.isRtl() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // six weeks of seven days; each cell's width plus its side margins fills a seventh of the row
        for (int r = 0; r < 6; r++) {
            for (int c = 0; c < 7; c++) {
                PercentRelativeLayout.LayoutParams layoutParams = new PercentRelativeLayout.LayoutParams(0, 0);
                PercentLayoutHelper.PercentLayoutInfo percence = layoutParams.getPercentLayoutInfo();
                percence.widthPercent = 0.095238f;
                percence.leftMarginPercent = 0.0238095f;
                percence.topMarginPercent = 0.01f;
                percence.rightMarginPercent = 0.0238095f;
                // Inflated without attaching, so the percent LayoutParams built here are the ones
                // applied by addView.
                TextView text = (TextView) inflater.inflate(com.lanravia.medal.R.layout.uv_calendar_day, this, false);
                // Ids run from 1 to 42 in row-major order. refreshDays finds cells by child index,
                // which is id minus 1, so these cells must stay the only children, in this order.
                text.setId(cellId(r, c));
                text.setText("1");
                if (c > 0) {
                    layoutParams.addRule(rowRule, cellId(r, c - 1));
                } else {
                    layoutParams.addRule(edgeRule);
                }
                // For row 0 the anchor is cellId(-1, 0), which is 0 and belongs to no cell, so the
                // first row sits at the top; later rows go below the first cell of the row above.
                layoutParams.addRule(RelativeLayout.BELOW, cellId(r - 1, 0));
                addView(text, layoutParams);
                // Only the first row starts visible, which matches week mode.
                if (r != 0)
                    text.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the given day, leaves month mode and redraws the week containing it. The listener
     * call is posted, so it runs after the current event handling; changed is false when the same
     * timestamp is set twice in a row.
     */
    public void setDate(final long time, boolean notify) {
        final long last = lastTime;
        selectedDate = PersianCalendar.getInstance().gregorianToPersian(time);
        lastTime = time;
        if (this.monthMode)
            this.monthMode = false;
        refreshDays(time);
        if (notify)
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onDateSelected(time, last != time);
                }
            });
    }

    public void setTheme(CalendarTheme theme) {
        this.theme = theme;
    }

    /**
     * Redraws all 42 cells for time: cal walks forward one day per cell from the computed start,
     * setting digits, visibility, highlight and click target; displayTime becomes time.
     */
    public void refreshDays(long time) {
        PersianCalendar cal = PersianCalendar.getInstance();
        // The old displayTime is converted first so its month can be compared after the overwrite;
        // on the first call it is 0.
        cal.gregorianToPersian(displayTime);
        displayTime = time;
        int lastMonth = cal.getMonth();
        cal.gregorianToPersian(time);
        // 7 means the whole first row is shown; month mode replaces it with the day-of-week of the
        // month's first day.
        int start = 7;
        if (this.monthMode) {
            // in month mode the grid starts from the first day of the month
            time = addDays(time, -(cal.getDayOfMonth() - 1));
            cal.gregorianToPersian(time);
            start = cal.getDayOfWeek();
        }
        // Only the month number is compared, so a jump to the same month of another year does not
        // fire; the year is passed in Arabic-Indic digits.
        if (listener != null && cal.getMonth() != lastMonth)
            listener.onYearMonthChanged(cal.getMonthName(cal.getMonth()), toIndicDigits(cal.getYear()));
        // Steps back cal.d() days unless cal.d() is 7. With cal.d() of 3, the grid starts
        // 3 calendar days earlier.
        long startTime = addDays(time, -(cal.getDayOfWeek() == 7 ? 0 : cal.getDayOfWeek()));
        cal.gregorianToPersian(startTime);
        boolean finishMonth = false;

        // Row 0 cells before startFill belong to the previous month and are made INVISIBLE,
        // keeping their space. With start 3, cells 0 to 2 are hidden and cell 3 shows day 1.
        int startFill = start == 7 ? 0 : start;
        for (int r = 0; r < 6; r++) {
            for (int c = 0; c < 7; c++) {
                // Child index equals cellId minus 1, which relies on the order in which init added
                // the cells.
                TextView text = (TextView) getChildAt(r * 7 + c);
                int day = cal.getDayOfMonth();
                text.setText(toIndicDigits(day));
                if (r == 0) {
                    text.setVisibility(c >= startFill ? View.VISIBLE : View.INVISIBLE);
                } else {
                    if (monthMode) {
                        // Only rows after the first are checked, so row 0's day 1 (the current
                        // month's) is ignored. The next month's day 1 sets finishMonth, which
                        // never resets, so it and every later cell are GONE and trailing rows
                        // collapse.
                        if (day == 1)
                            finishMonth = true;
                        text.setVisibility(finishMonth ? View.GONE : View.VISIBLE);
                    } else
                        text.setVisibility(View.GONE);
                }
                if (isSelectedDay(cal)) {
                    // The cast below requires this resource to be a GradientDrawable.
                    ViewCompat.setBackground(text, ResourcesCompat.getDrawable(getResources(), com.lanravia.medal.R.drawable.background, null));
                    if (theme != null) {
                        text.setTextColor(theme.getSelectedTextColor().getColor());
                        ((GradientDrawable) text.getBackground()).setColor(theme.getSelectedBackgroundColor().getColor());
                    }
                } else {
                    if (theme != null)
                        text.setTextColor(theme.getDayTextColor().getColor());
                    // Clearing the background removes a highlight left from an earlier draw.
                    text.setBackground(null);
                }
                // Captures this cell's own day before startTime advances, so a tap selects exactly
                // that day.
                text.setOnClickListener(new DayClickListener(startTime));
                startTime = addDays(startTime, 1);
                cal.gregorianToPersian(startTime);
            }
        }
    }

    /**
     * Moves the timestamp by whole calendar days, so a daylight-saving change never skips or
     * repeats a day. The calendar grids step their cells with it.
     */
    public static long addDays(long timestamp, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /**
     * Redraws the same displayTime under the other mode; leaving month mode shows the week that
     * contains displayTime.
     */
    public void toggleMonthMode() {
        monthMode = !monthMode;
        refreshDays(displayTime);
    }

    public boolean isMonthMode() {
        return this.monthMode;
    }

    /**
     * Month mode jumps to the first day reached in the next month. Week mode moves a fixed
     * 604,800,000 ms instead of using addDays.
     */
    public void nextPage() {
        if (monthMode)
            refreshDays(findMonthBoundary(displayTime, true));
        else
            refreshDays(displayTime + 7 * 24 * 60 * 60 * 1000L);
    }

    /**
     * Backward, findMonthBoundary lands on the previous month's last day, and refreshDays in month
     * mode then moves back to that month's day 1.
     */
    public void previousPage() {
        if (monthMode)
            refreshDays(findMonthBoundary(displayTime, false));
        else
            refreshDays(displayTime - 7 * 24 * 60 * 60 * 1000L);
    }

    // steps day by day until the month differs from the month of the given time
    private long findMonthBoundary(long time, boolean forward) {
        PersianCalendar cal = PersianCalendar.getInstance().gregorianToPersian(time);
        int oldMonth = cal.getMonth();
        // The loop uses fixed 24-hour steps and stops at the first step whose month number
        // differs.
        while (true) {
            if (forward)
                time += 24 * 60 * 60 * 1000L;
            else
                time -= 24 * 60 * 60 * 1000L;
            cal.gregorianToPersian(time);
            if (cal.getMonth() != oldMonth)
                break;
        }
        return time;
    }

    private class DayClickListener implements OnClickListener {
        private long time;

        private DayClickListener(long time) {
            this.time = time;
        }

        @Override
        public void onClick(View view) {
            setDate(time, true);
        }
    }

    private int cellId(int r, int c) {
        return r * 7 + c + 1;
    }

    /**
     * Matches on Persian year, month and day only, so times of day don't matter; it is false while
     * nothing is selected.
     */
    private boolean isSelectedDay(PersianCalendar date) {
        return selectedDate != null &&
                selectedDate.getYear() == date.getYear() &&
                selectedDate.getMonth() == date.getMonth() &&
                selectedDate.getDayOfMonth() == date.getDayOfMonth();
    }

    /**
     * Expects a non-negative number, since each character is treated as a decimal digit. For
     * example, 25 becomes two Arabic-Indic characters.
     */
    private String toIndicDigits(int number) {
        String text = String.valueOf(number);
        String newText = "";
        for (char digit : text.toCharArray())
            newText += arabicDigits[digit - '0'];
        return newText;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves displayTime rather than the selection, so restoring makes the displayed time the
        // selected date.
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putLong("time", displayTime);
        bundle.putParcelable("calendar", theme);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        theme = bundle.getParcelable("calendar");
        // setDate also leaves month mode and redraws, without notifying the listener.
        setDate(bundle.getLong("time"), false);
    }

    /**
     * onDateSelected gets the timestamp and whether it differs from the previous one;
     * onYearMonthChanged gets the month name and the year in Arabic-Indic digits.
     */
    public interface CalendarListener {
        void onDateSelected(long calendar, boolean changed);

        void onYearMonthChanged(String month, String year);
    }
}
