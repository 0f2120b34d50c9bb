/*
 * Pager adapter with a fixed 200 positions, each mapped to a timestamp by the shared
 * CalendarHelper from one start timestamp. instantiateItem inflates a page, fills its weekday
 * header and colors, sets the selected day, binds the position's timestamp and records the page by
 * position. A tap on any page, or updateSelectedDay, stores the new selected day, pushes it to
 * every recorded page and rebinds each one. The outer DateSelectionListener is then notified
 * through a posted Runnable.
 */
package com.lanravia.medal.misc.calendar.calendarpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.calendar.calendar.CalendarItem;
import com.lanravia.medal.misc.calendar.calendar.DateSelectionListener;
import com.lanravia.medal.misc.calendar.calendar.TitleDaysView;

import app.color2.ColorValue;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

class CalendarPagerAdapter2 extends PagerAdapter {

    /**
     * Pages created so far, keyed by pager position; selectDate walks every entry.
     */
    private SparseArray<CalendarPagerView> pageViews;

    /**
     * Currently selected day; each new page starts with it, and taps or updateSelectedDay replace
     * it.
     */
    private Long selectedDay;

    /**
     * Anchor timestamp from which every position's timestamp is computed.
     */
    private Long startTimestamp;

    private DateSelectionListener dateSelectedListener;

    private LayoutInflater inflater;

    private CalendarItem colorConfig;

    /**
     * Last page instantiated; selectDate posts through it, so at least one page must exist before
     * a selection is spread.
     */
    private CalendarPagerView currentPageView;

    private static final String TAG = CalendarPagerAdapter2.class.getName();

    private CalendarHelper weekHelper;

    /**
     * The anchor and the initially selected day are separate arguments, so the pages can be
     * anchored on one date while another is selected.
     */
    public CalendarPagerAdapter2(Context context
                                , long startTimestamp
                                , long day
                                , CalendarItem colorConfig
                                , DateSelectionListener dateSelectedListener
                                ,CalendarHelper sundayWeekHelper
    ) {
        this.dateSelectedListener = dateSelectedListener;
        this.colorConfig = colorConfig;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedDay = day;
        this.startTimestamp = startTimestamp;

        this.pageViews = new SparseArray<>();
        this.weekHelper = sundayWeekHelper;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public long timeStamp(int position) {
        return computeTimestamp(position);
    }

    public long getSelectedDay() {
        return selectedDay;
    }

    /**
     * The position-to-timestamp mapping belongs entirely to the helper, which also gets the page
     * total; the holder opens at position 100 of the 200.
     */
    private long computeTimestamp(int count) {

        return weekHelper.getTimestampWeek(
                startTimestamp
                , count
                , getCount()
        );

    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View view = inflater.inflate(R.layout.m_calendar_pager_calendar, container, false);
        currentPageView = view.findViewById(R.id.calendar);
        TitleDaysView titleDaysRow = view.findViewById(R.id.fm_title_days);
        // The header is emptied before the helper's title views are added, so it holds only one
        // set.
        titleDaysRow.removeAllViews();
        titleDaysRow.addView(weekHelper.getTitleDayViews(inflater,titleDaysRow));
        titleDaysRow.bind(ColorValue.create(ThemeUtils.readColor(container.getContext(), R.attr.uv_calendar_week_day_alias_text_color)));
        currentPageView.bindColor(colorConfig,weekHelper);
        // Recorded so that later selection changes reach this page too.
        pageViews.put(position, currentPageView);
        currentPageView.toggle(false);
        currentPageView.setSelectedDate(selectedDay);
        currentPageView.bind(timeStamp(position));


        // A tap here replaces the stored selection and spreads it to all recorded pages; the
        // userSelected flag is not used.
        currentPageView.setListener(new CalendarPagerView.DateSelectedListener() {
            @Override
            public void onDateSelected(final long timestamp, final boolean userSelected) {
                selectedDay = timestamp;
                selectDate(timestamp);
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Outside entry point for the holder; it takes the same path as a tap, including the listener
     * call.
     */
    protected void updateSelectedDay(long timestamp) {
        selectedDay = timestamp;
        selectDate(selectedDay);
    }

    /**
     * Rebinds each recorded page, not just the visible one, so every page the pager keeps shows
     * the same selected day.
     */
    private void selectDate(final long timestamp) {
        for (int i = 0; i < pageViews.size(); i++) {
            CalendarPagerView pageView = pageViews.get(pageViews.keyAt(i));
            pageView.setSelectedDate(timestamp);
            pageView.bind(timeStamp(pageViews.keyAt(i)));
        }

        // The listener runs from the UI queue after this rebinding pass, not inside it.
        currentPageView.post(new Runnable() {
            @Override
            public void run() {
                dateSelectedListener.onDateSelected(timestamp);
            }
        });
    }

    @Override
    public int getCount() {
        // Fixed size; opening at 200 / 2 = 100 leaves 100 pages before and 99 after.
        return 200;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view as the key, so an identity check is
        // enough.
        return view == object;
    }
}
