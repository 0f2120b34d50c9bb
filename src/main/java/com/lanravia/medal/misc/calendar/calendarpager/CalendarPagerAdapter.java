/*
 * Supplies a ViewPager with a fixed 20 month pages, where page 10 shows firstDay's month and every
 * other page is offset by its distance from 10. computeTimeStamp finds each page's timestamp by
 * walking from firstDay through the helper. instantiateItem binds each page to that timestamp and
 * records it in views. A tap, or updateSelectedDay, rebinds every recorded page with the new
 * selection.
 */
package com.lanravia.medal.misc.calendar.calendarpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.color2.ColorValue;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.calendar.calendar.CalendarItem;
import com.lanravia.medal.misc.calendar.calendar.DateSelectionListener;
import com.lanravia.medal.misc.calendar.calendar.TitleDaysView;

class CalendarPagerAdapter extends PagerAdapter {


    private DateSelectionListener dateListener;
    private OnTimestampClickListener clickListener;
    private CalendarItem calendar;
    /**
     * Holds whichever page was instantiated last; updateViews posts the date callback on it.
     */
    private CalendarPagerView calendarView;
    private LayoutInflater inflater;
    private Long selectedDay;
    /**
     * Keyed by pager position, so each page can be rebound with timeStamp(key) when the selection
     * changes.
     */
    private SparseArray<CalendarPagerView> views;
    private Long firstDay;
    private CalendarHelper helper;

    public CalendarPagerAdapter(Context context, long firstDay, final long selectedDay, CalendarItem calendar,
            DateSelectionListener dateListener, OnTimestampClickListener clickListener, CalendarHelper helper) {

        this.dateListener = dateListener;
        this.clickListener = clickListener;
        this.calendar = calendar;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedDay = selectedDay;
        this.firstDay = firstDay;
        this.views = new SparseArray<>();
        this.helper = helper;
    }


    @Override
    public int getCount() {
        // Fixed page count; the middle index, 20 / 2 = 10, is the page for firstDay's own month.
        return 20;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the inflated page root itself, so identity is the match.
        return v == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public long timeStamp(int position) {
        return computeTimeStamp(position);

    }

    private long computeTimeStamp(int position) {


        // Reused as a mutable cursor: setTime below moves it along with target.
        final CalendarDate date = helper.getDate(firstDay);
        //count of moving month
        int moveCount = position - getCount() / 2;
        //current month
        int currentMonth = date.getMonth();
        long target = firstDay;
        //loop on move count
        for (int i = 0; i < Math.abs(moveCount); i++) {

            // Steps repeat until the month number differs, so each outer pass stops at the first
            // step outside the previous month. Example: position 12 gives moveCount 2 and two
            // month changes, while position 10 gives 0 and returns firstDay unchanged. moveCount
            // goes in as the helper's first argument, with a one-day delta of 86,400,000 ms.
            do {
                target = helper.getTimestampMonth(moveCount, target, (24 * 60 * 60 * 1000L));
                date.setTime(target);

                //until the month changed continue
            } while (date.getMonth() == currentMonth);


            //set the updated month
            currentMonth = date.getMonth();
        }

        return target;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.m_calendar_pager_calendar, container, false);
        calendarView = (CalendarPagerView) view.findViewById(R.id.calendar);
        TitleDaysView daysView = (TitleDaysView) view.findViewById(R.id.fm_title_days);
        daysView.removeAllViews();
        daysView
                .addView(helper.getTitleDayViews(inflater, daysView));
        daysView.bind(ColorValue.create(ThemeUtils.readColor(container.getContext(),
                R.attr.uv_calendar_week_day_alias_text_color)));
        // Hands the page this adapter's helper before setSelectedDate and bind use it to convert
        // timestamps.
        calendarView.bindColor(calendar, helper);
        calendarView.setSelectedDate(selectedDay);
        // Must come before bind, which reads the open flag to choose between the full month grid
        // and a single row.
        calendarView.toggle(true);
        calendarView.bind(timeStamp(position));
        views.put(position, calendarView);
        calendarView.setListener(new CalendarPagerView.DateSelectedListener() {
            @Override
            public void onDateSelected(long timestamp, boolean dateChanged) {
                selectedDay = timestamp;
                updateViews(timestamp);
                clickListener.onClick(timestamp);
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Applies a selection made from outside the pager: recorded pages are rebound, but
     * clickListener is not called.
     */
    protected void updateSelectedDay(long selectedDay) {
        this.selectedDay = selectedDay;
        updateViews(this.selectedDay);
    }

    public long getSelectedDay() {
        return selectedDay;
    }

    /**
     * Every page still in views is rebound for its own position's month. dateListener is posted
     * once per selection.
     */
    private void updateViews(final long selectedTimestamp) {
        for (int i = 0; i < views.size(); i++) {
            CalendarPagerView calendarPagerView = views.get(views.keyAt(i));
            calendarPagerView.setSelectedDate(selectedTimestamp);
            // Rebinding is needed because bind is where the selected and today backgrounds are
            // painted.
            calendarPagerView.bind(timeStamp(views.keyAt(i)));
        }
        // With no pages recorded there is no view to post on, so no callback is sent.
        if (views.size() > 0) {
            calendarView.post(new Runnable() {
                @Override
                public void run() {
                    dateListener.onDateSelected(selectedTimestamp);
                }
            });
        }
    }
}
