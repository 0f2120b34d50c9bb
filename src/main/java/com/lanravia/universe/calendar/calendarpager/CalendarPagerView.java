/*
 * Draws the same six-row Persian-calendar grid as CalendarView for a pager page, but leaves paging
 * and mode changes to its owner. setDate and setSelectedDate only record the selection, and
 * nothing is redrawn until the owner calls refreshDays. refreshDays uses the mode last passed to
 * setMonthMode. A tapped cell records that day and posts onDateSelected without redrawing. Saved
 * state keeps the selected time, or the display time when nothing is selected.
 */
package com.lanravia.universe.calendar.calendarpager;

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
import com.lanravia.universe.calendar.calendar.CalendarTheme;
import com.lanravia.universe.calendar.calendar.CalendarView;
import com.lanravia.universe.core.misc.Dimens;

public class CalendarPagerView extends RtlPercentRelativeLayout {

    private static final char[] arabicDigits = new char[]{'\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'};
    private PagerListener listener;
    private long displayTime;
    private PersianCalendar selectedDate;
    /**
     * Raw timestamp of the selection, kept next to selectedDate so it can be saved.
     */
    private long selectedTime;
    private long lastTime;
    /**
     * False shows only the first row; true shows the whole month. It is set only through
     * setMonthMode.
     */
    private boolean monthMode;
    private CalendarTheme theme;

    public CalendarPagerView(Context context) {
        super(context);
    }

    public CalendarPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void init(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super.init(context, attributeSet, defStyleAttr, defStyleRes);
        setGravity(Gravity.TOP);
        setPadding(0, 0, 0, Dimens.PADDING);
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
                TextView text = (TextView) inflater.inflate(com.lanravia.medal.R.layout.uv_calendar_day, this, false);
                // Ids run from 1 to 42 in row-major order; refreshDays finds cells by child index,
                // which is id minus 1.
                text.setId(cellId(r, c));
                text.setText("1");
                if (c > 0) {
                    layoutParams.addRule(rowRule, cellId(r, c - 1));
                } else {
                    layoutParams.addRule(edgeRule);
                }
                // Row 0 gets anchor id 0, which no cell has, so it sits at the top.
                layoutParams.addRule(RelativeLayout.BELOW, cellId(r - 1, 0));
                addView(text, layoutParams);
                if (r != 0)
                    text.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(PagerListener listener) {
        this.listener = listener;
    }

    /**
     * Records the selection without redrawing, so the grid keeps its old highlight until
     * refreshDays runs; month mode is left as it is.
     */
    public void setDate(final long time, boolean notify) {
        final long last = lastTime;
        selectedDate = PersianCalendar.getInstance().gregorianToPersian(time);
        selectedTime = time;
        lastTime = time;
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
     * Records the selection like setDate, but leaves lastTime and the listener untouched.
     */
    public void setSelectedDate(long time) {
        selectedDate = PersianCalendar.getInstance().gregorianToPersian(time);
        selectedTime = time;
    }

    /**
     * Draws the same way as CalendarView.refreshDays but never reports month changes; displayTime
     * becomes time.
     */
    public void refreshDays(long time) {
        PersianCalendar cal = PersianCalendar.getInstance();
        cal.gregorianToPersian(displayTime);
        displayTime = time;
        cal.gregorianToPersian(time);
        int start = 7;
        if (this.monthMode) {
            // in month mode the grid starts from the first day of the month
            time = CalendarView.addDays(time, -(cal.getDayOfMonth() - 1));
            cal.gregorianToPersian(time);
            start = cal.getDayOfWeek();
        }
        // Steps back cal.d() days unless cal.d() is 7. With cal.d() of 3, the grid starts
        // 3 calendar days earlier.
        long startTime = CalendarView.addDays(time, -(cal.getDayOfWeek() == 7 ? 0 : cal.getDayOfWeek()));
        cal.gregorianToPersian(startTime);
        boolean finishMonth = false;

        // Row 0 cells before startFill are made INVISIBLE, keeping their space; with start 3, cell
        // 3 shows day 1.
        int startFill = start == 7 ? 0 : start;
        for (int r = 0; r < 6; r++) {
            for (int c = 0; c < 7; c++) {
                TextView text = (TextView) getChildAt(r * 7 + c);
                int day = cal.getDayOfMonth();
                text.setText(toIndicDigits(day));
                if (r == 0) {
                    text.setVisibility(c >= startFill ? View.VISIBLE : View.INVISIBLE);
                } else {
                    // Row 0 is skipped here. The next month's day 1 sets finishMonth, which never
                    // resets, so all later cells are GONE.
                    if (monthMode) {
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
                    text.setBackground(null);
                }
                // Captures this cell's day before startTime advances.
                text.setOnClickListener(new DayClickListener(startTime));
                startTime = CalendarView.addDays(startTime, 1);
                cal.gregorianToPersian(startTime);
            }
        }
    }

    /**
     * Returns the time of the last refreshDays call, or 0 before any.
     */
    public long getTt() {
        return displayTime;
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

    /**
     * Takes effect only at the next refreshDays.
     */
    public void setMonthMode(boolean monthMode) {
        this.monthMode = monthMode;
    }

    private int cellId(int r, int c) {
        return r * 7 + c + 1;
    }

    private boolean isSelectedDay(PersianCalendar date) {
        return selectedDate != null &&
                selectedDate.getYear() == date.getYear() &&
                selectedDate.getMonth() == date.getMonth() &&
                selectedDate.getDayOfMonth() == date.getDayOfMonth();
    }

    /**
     * Expects a non-negative number, since each character is treated as a decimal digit.
     */
    public static String toIndicDigits(int number) {
        String text = String.valueOf(number);
        String newText = "";
        for (char digit : text.toCharArray())
            newText += arabicDigits[digit - '0'];
        return newText;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        // Prefers the selected time; displayTime is saved only when nothing is selected.
        bundle.putLong("time", selectedDate != null ? selectedTime : displayTime);
        bundle.putParcelable("calendar", theme);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        theme = bundle.getParcelable("calendar");
        // The saved selected date (or display time, if none) returns as the selected date. displayTime itself is set only by
        // the next refreshDays.
        setDate(bundle.getLong("time"), false);
    }

    /**
     * onDateSelected gets the tapped timestamp and whether it differs from the previous selection.
     */
    public interface PagerListener {
        void onDateSelected(long calendar, boolean changed);
    }
}
