/*
 * Lays out and fills a 6×7 grid of day cells for one month page, using a CalendarHelper to turn
 * timestamps into dates in the calendar system chosen by the app language. init picks the helper,
 * and buildGrid creates the 42 text cells. bindColor may replace the helper, and setSelectedDate
 * and toggle set state before bind walks the dates to set each cell's number, visibility, colours
 * and click listener. A tap goes through DayClickListener to bindDate, which posts the listener
 * callback. Saved state keeps the last bound time, the calendar item and the helper type, so
 * restore can rebuild the same helper.
 */
package com.lanravia.medal.misc.calendar.calendarpager;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.calendar2.LocalizedCalendarFactory;
import app.calendar2.RtlCalendarFactory;
import app.factory2.DensityUtils;
import app.language.AppLanguage;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;
import calendar.PersianCalendarAdapter;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.smviews.SMTextView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.calendar.calendar.CalendarItem;
import com.lanravia.nargeel.rtlizer.RtlPercentRelativeLayout;
import com.lanravia.universe.calendar.calendar.CalendarView;

import java.util.Calendar;

public class CalendarPagerView extends RtlPercentRelativeLayout {


    private CalendarHelper calendarHelper;
    private boolean open;
    private CalendarDate selectedDate;
    private long time;
    private CalendarItem calendar;
    private DateSelectedListener listener;
    private long lastDate;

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
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);

        String selectedLanguage;
        // Layout preview has no App environment, so edit mode falls back to the default localized
        // helper.
        if (isInEditMode()) {
            selectedLanguage = "en";
        } else {
            selectedLanguage = App.environment().language().getSelectedLanguage().languageCode();
        }
        // Farsi selects the Persian helper, Arabic the right-to-left one, and every other language
        // the localized one.
        if (AppLanguage.FARSI.languageCode().equals(selectedLanguage)) {
            calendarHelper = new PersianCalendarAdapter();
        } else if (AppLanguage.ARABIC.languageCode().equals(selectedLanguage)) {
            calendarHelper = new RtlCalendarFactory(context);
        } else {
            calendarHelper = new LocalizedCalendarFactory(context);
        }


        buildGrid();

    }

    private void buildGrid() {
        setGravity(Gravity.TOP);
        int paddingBottom = isInEditMode() ? (int) (4 * getContext().getResources().getDisplayMetrics().density) : DensityUtils.DP4;
        setPadding(0, 0, 0, paddingBottom);
        int leftOrRightOf = calendarHelper.getLeftOrRightOf();
        int alignParentStartOrEnd = calendarHelper.getAlignParentStartOrEnd();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                PercentRelativeLayout.LayoutParams params = new PercentRelativeLayout.LayoutParams(0, 0);
                // Each cell takes 0.095238 of the width plus 0.0238095 on each side, 0.142857 in
                // all, so seven cells fill one row.
                params.getPercentLayoutInfo().widthPercent = 0.095238F;
                params.getPercentLayoutInfo().leftMarginPercent = 0.0238095F;
                params.getPercentLayoutInfo().rightMarginPercent = 0.0238095F;
                SMTextView dayView = (SMTextView) inflater.inflate(R.layout.m_calendar_day, this, false);
                dayView.setGravity(Gravity.CENTER);
                // dayId gives ids 1 to 42, which serve as anchors for the layout rules below; bind
                // reaches cells by child index instead.
                dayView.setId(dayId(i, j));
                dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                dayView.setText(String.valueOf(dayId(i, j)));

                // Cells after the first sit beside the previous cell, on the side the helper gives
                // for the layout direction; the first cell aligns to the parent's start or end.
                if (j > 0) {
                    params.addRule(leftOrRightOf, dayId(i, j - 1));
                } else {
                    params.addRule(alignParentStartOrEnd);
                }

                // Each row is placed below the first cell of the row above.
                params.addRule(RelativeLayout.BELOW, dayId(i - 1, 0));
                addView(dayView, params);

                // Only the first row starts visible; bind decides the rest.
                if (i != 0) dayView.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    public interface DateSelectedListener {

        void onDateSelected(long timestamp, boolean dateChanged);
    }

    public void bindDate(final long timestamp, boolean onClick) {
        // Captured before lastDate is overwritten, so the callback can tell whether the tapped day
        // differs from the previous one.
        final long previousDate = lastDate;
        selectedDate = calendarHelper.getDate(timestamp);
        lastDate = timestamp;

        if (onClick) {
            // Posted, so the listener runs after the current click handling returns; a null
            // listener is skipped.
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onDateSelected(timestamp, previousDate != timestamp);
                }
            });

        }
    }

    public void bindColor(CalendarItem calendar, CalendarHelper calendarHelper) {
        this.calendar = calendar;
        this.calendarHelper = calendarHelper;
        ensureGrid();
    }

    /**
     * Guarded by the child count so a grid already built by init is not duplicated.
     */
    private void ensureGrid() {
        if (getChildCount() == 0) buildGrid();
    }


    private class DayClickListener implements OnClickListener {

        private long time;

        /**
         * Each cell gets its own listener holding the timestamp of the day it showed at bind time.
         */
        private DayClickListener(long dayTimestamp) {
            this.time = dayTimestamp;
        }

        @Override
        public void onClick(View v) {
            bindDate(time, true);
        }
    }

    public void setSelectedDate(long selectedTimeStamp) {
        selectedDate = calendarHelper.getDate(selectedTimeStamp);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * The stored time is the value passed in, before any shifting. When open, the grid steps back
     * to the 1st of the month and uses its weekday as startDay. It then steps back getDayToMove
     * days to the start of the row. Example: for the 17th, 16 calendar days back, reaching the
     * 1st.
     */
    public void bind(long time) {
        CalendarDate date = calendarHelper.getDate(time);
        this.time = time;
        int startDay = calendarHelper.getStartDay();
        if (open) {
            time = CalendarView.addDays(time, -(date.getDayOfMonth() - 1));
            date = calendarHelper.getDate(time);
            startDay = date.getDayOfWeek();

        }
        time = CalendarView.addDays(time, -calendarHelper.getDayToMove(date));
        date = calendarHelper.getDate(time);
        // A start day equal to the helper's default becomes 0 before the helper is asked for the
        // first visible column. First-row cells left of that column become INVISIBLE, which keeps
        // their space.
        startDay = startDay == calendarHelper.getStartDay() ? 0 : startDay;
        int invisibleWeek = calendarHelper.getDayGridMinVisibleIndex(startDay);
        boolean weekInvisible = false;
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 7; j++) {
                // Relies on the 42 cells being the only children, in the row-major order in which
                // buildGrid added them.
                TextView dayView = (TextView) getChildAt(i * 7 + j);
                int day = date.getDayOfMonth();
                dayView.setText(calendarHelper.getNumber(day));
                if (i == 0) {

                    dayView.setVisibility((j < invisibleWeek) ? INVISIBLE : View.VISIBLE);
                } else {
                    // In the full-month view, once a later row reaches a day numbered 1 the next
                    // month has begun, so that cell and all remaining cells are hidden.
                    if (open) {

                        if (day == 1) {
                            weekInvisible = true;
                        }
                        dayView.setVisibility(weekInvisible ? View.GONE : View.VISIBLE);

                    } else {
                        // In the single-row view every row after the first is hidden.
                        dayView.setVisibility(View.GONE);
                    }
                }
                // Selected styling wins over today's; other cells lose any earlier background so
                // reused cells keep no stale highlight.
                if (isSelected(date)) {
                    ViewCompat.setBackground(dayView, ThemeUtils.readDrawable(getContext(), R.attr.uv_calendar_selected_day_background));
                    dayView.setTextColor(ThemeUtils.readColor(getContext(), R.attr.uv_calendar_selected_day_text_color));
                } else {
                    dayView.setTextColor(ThemeUtils.readColor(getContext(), R.attr.uv_calendar_month_title_text_color));
                    if (isToday(date)) {
                        ViewCompat.setBackground(dayView, ThemeUtils.readDrawable(getContext(), R.attr.uv_calendar_current_day_background));
                    } else {

                        dayView.setBackground(null);
                    }
                }
                dayView.setOnClickListener(new DayClickListener(time));
                // Advances one day per cell; the click listener above was created with the time
                // before this step.
                time = CalendarView.addDays(time, 1);
                date = calendarHelper.getDate(time);
            }
    }

    private boolean isToday(CalendarDate date) {
        // Compares year, month and day as the helper reports them, so today is judged in the same
        // calendar system as the grid.
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        CalendarDate today = calendarHelper.getDate(currentTime);
        return date.getYear() == today.getYear() && date.getMonth() == today.getMonth() && date.getDayOfMonth() == today.getDayOfMonth();
    }

    /**
     * Returns the time passed to bind, before it was shifted to the grid start.
     */
    public long getTt() {
        return time;
    }


    public void toggle(boolean open) {
        this.open = open;
    }

    private boolean isSelected(CalendarDate date) {
        if (selectedDate == null) return false;
        return selectedDate.getYear() == date.getYear() && selectedDate.getMonth() == date.getMonth() && selectedDate.getDayOfMonth() == date.getDayOfMonth();
    }

    private int dayId(int i, int j) {
        return i * 7 + j + 1;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putLong("time", time);
        bundle.putParcelable("calendar", calendar);
        // Only the helper's type number is saved; restore maps it back to a helper class.
        bundle.putInt("calendarViewHelper", calendarHelper.type());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        calendar = bundle.getParcelable("calendar");
        int calendarType = bundle.getInt("calendarViewHelper");
        // TYPE_GREGORIAN and any unknown value fall back to the localized helper.
        if (calendarType == CalendarHelper.TYPE_PERSIAN) {
            calendarHelper = new PersianCalendarAdapter();
        } else if (calendarType == CalendarHelper.TYPE_RTL_GREGORIAN) {
            calendarHelper = new RtlCalendarFactory(getContext());
        } else {
            calendarHelper = new LocalizedCalendarFactory(getContext());
        }
        // Restores the saved time as the selected date without notifying the listener; the grid
        // itself is not rebound here.
        bindDate(bundle.getLong("time"), false);
    }

    public void setCalendarViewHelper(CalendarHelper calendarViewHelper) {
        this.calendarHelper = calendarViewHelper;
    }

}
