/*
 * Binds a calendar block from a CalendarItem: the title, the toggle and today buttons, the arrows,
 * and a pager that shows either CalendarPagerAdapter2 or CalendarPagerAdapter (week mode). bind
 * picks a CalendarHelper by app language and builds the first adapter around the item's selected
 * date or base date. It opens the pager on the middle page and keeps the title in step with the
 * page shown. Toggling swaps adapters, carrying over the current page's timestamp and the selected
 * day. A day tapped in week mode is stored and replayed through a simulated toggle click. Today
 * rebuilds the default adapter around the item's date.
 */
package com.lanravia.medal.misc.calendar.calendarpager;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.calendar.calendar.CalendarItem;
import com.lanravia.medal.misc.calendar.calendar.DateSelectionListener;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.binder.Binder2;
import app.calendar2.LocalizedCalendarFactory;
import app.calendar2.RtlCalendarFactory;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.factory2.ViewUtils;
import app.language.AppLanguage;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;
import calendar.PersianCalendarAdapter;
import toolbar.Constructable;

@SuppressWarnings("WeakerAccess")
public abstract class CalendarPagerHolder
        implements Binder2<CalendarItem>, Constructable {

    public abstract View divider();

    public abstract TextView calenderTitle();

    public abstract ImageViewBinder leftButton();

    public abstract ImageViewBinder rightButton();

    public abstract DateSelectionListener dateSelectedListener();

    public abstract CalendarPager vCalendarPager();

    public abstract TextView toggle();

    public abstract TextView today();

    /**
     * Looks up each required child of the view and builds the holder. The local named
     * imageViewBinderRight wraps btn_left and is passed as leftButton, so leftButton wraps
     * btn_left and rightButton wraps btn_right.
     */
    public static CalendarPagerHolder create(View view, DateSelectionListener dateSelectedListener) {
        ImageView ivLeftBtn = ViewUtils.findRequired(view, R.id.btn_left);
        ImageViewBinder imageViewBinderRight = ImageViewBinder.builder()
                .ivImage(ivLeftBtn)
                .view(ivLeftBtn)
                .build();
        ImageView ivRightBtn = ViewUtils.findRequired(view, R.id.btn_right);
        ImageViewBinder imageViewBinderLeft = ImageViewBinder.builder()
                .ivImage(ivRightBtn)
                .view(ivRightBtn)
                .build();
        return CalendarPagerHolder.builder()
                .view(view)
                .dateSelectedListener(dateSelectedListener)
                .vCalendarPager(ViewUtils.findRequired(view, R.id.v_calendar_pager))
                .calenderTitle((TextView) ViewUtils.findRequired(view, R.id.tv_calender_title))
                .toggle((TextView) ViewUtils.findRequired(view, R.id.btn_toggle))
                .today((TextView) ViewUtils.findRequired(view, R.id.btn_today))
                .divider(ViewUtils.findRequired(view, R.id.v_divider))
                .leftButton(imageViewBinderRight)
                .rightButton(imageViewBinderLeft)
                .build();
    }

    /**
     * Chosen again on every bind; it supplies date conversion, numerals, button texts and arrow
     * paging.
     */
    private CalendarHelper calendarFormatter;
    private CalendarPagerAdapter2 monthAdapter;
    /**
     * Built on the first toggle into week mode; null until then.
     */
    private CalendarPagerAdapter weekAdapter;
    private CalendarPager pager;
    private Long startTimestamp;
    private Long selectedTimestamp;
    /**
     * Day tapped in week mode, used once by the next toggle back, then cleared.
     */
    private Long pendingTimestamp;
    /**
     * Page count of the adapter now on the pager, used to open at its middle.
     */
    private int pageCount;
    /**
     * Original background, kept so BackgroundApplier can combine it with the themed color.
     */
    private Drawable background;

    /**
     * True while weekAdapter is on the pager; the page listener reads it to choose which adapter
     * maps positions.
     */
    private boolean inWeekView = false;


    /**
     * Must run before bind, which hands the captured background to BackgroundApplier.
     */
    @Override
    public void construct() {
        background = view().getBackground();
    }

    @Override
    public void bind(CalendarItem item) {
        // ViewUtils.gone decides from the item whether the view is hidden; when it returns true
        // nothing else is bound.
        if (ViewUtils.gone(view(), item)) {
            return;
        }

        ConstraintLayout cl = view().findViewById(R.id.toolbar_holder);
        // Both directions are set explicitly, so the direction from an earlier bind never carries
        // over.
        if (RtlUtils.isRtl()){
            cl.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            cl.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        int textColor = ThemeUtils.readColor(view().getContext(), R.attr.uv_calendar_month_title_text_color);
        calendarFormatter = createCalendarFormatter();

        calenderTitle().setTextColor(textColor);
        toggle().setTextColor(textColor);
        today().setTextColor(textColor);
        divider().setBackgroundColor(ThemeUtils.readColor(view().getContext(), R.attr.uv_calendar_month_divider));
        toggle().setText(calendarFormatter.getMonthText());
        today().setText(calendarFormatter.getTodayText());
        pager = vCalendarPager();
        // Prefers the item's current selection and falls back to its date when none is set.
        startTimestamp = item.selectCurrent();
        if (startTimestamp == null) {
            startTimestamp = item.date();
        }
        selectedTimestamp = startTimestamp;
        // On first bind the same timestamp serves as both the anchor and the selected day.
        monthAdapter = new CalendarPagerAdapter2(view().getContext()
                , selectedTimestamp
                , startTimestamp
                , item
                , dateSelectedListener()
                ,calendarFormatter
        );

        pageCount = monthAdapter.getCount();
        pager.setAdapter(monthAdapter);
        // Opens at 200 / 2 = 100. The page listener is only added afterwards, so the title for
        // this first page is set directly below.
        pager.setCurrentItem(pageCount / 2);
        CalendarDate calendar = calendarFormatter.getDate(monthAdapter.timeStamp(pageCount / 2));
        // getNumber renders the year in the helper's numerals after the month name and " - ".
        calenderTitle().setText(calendar.getMonthName(calendar.getMonth())
                + " - " + calendarFormatter.getNumber(calendar.getYear()));
        // Keeps the title matched to the selected page, reading the timestamp from whichever
        // adapter inWeekView says is on the pager.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (inWeekView) {
                    CalendarDate calendar = calendarFormatter.getDate(weekAdapter.timeStamp(position));
                    calenderTitle().setText(calendar.getMonthName(calendar.getMonth())
                            + " - " + calendarFormatter.getNumber(calendar.getYear()));
                } else {
                    CalendarDate calendar = calendarFormatter.getDate(monthAdapter.timeStamp(position));
                    calenderTitle().setText(calendar.getMonthName(calendar.getMonth())
                            + " - " + calendarFormatter.getNumber(calendar.getYear()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        leftButton().ivImage().setOnClickListener(this::onLeftButtonClick);
        rightButton().ivImage().setOnClickListener(this::onRightButtonClick);
        // The lambdas capture this item, so the toggle and today buttons rebuild their adapters
        // from it.
        toggle().setOnClickListener((v) -> CalendarPagerHolder.this.onToggleClick(item, v));
        today().setOnClickListener((v) -> CalendarPagerHolder.this.onTodayClick(item, v));

        // Applies the themed calendar background together with the drawable captured in construct.
        BackgroundApplier.setBackground(view(), ColorValue.create(ThemeUtils.readColor(view().getContext(), R.attr.uv_calendar_background)), background);
    }

    /**
     * The helper alone decides the target page; it receives only the current position.
     */
    private void onLeftButtonClick(View v) {
        int currentItem = pager.getCurrentItem();
        pager.setCurrentItem(calendarFormatter.getPagePositionOnLeftButtonClick(currentItem));
    }

    private void onRightButtonClick(View v) {
        int currentItem = pager.getCurrentItem();
        pager.setCurrentItem(calendarFormatter.getPagePositionOnRightButtonClick(currentItem));
    }

    /**
     * The mode flag flips first, and the branch then builds the adapter for the new mode.
     */
    private void onToggleClick(CalendarItem item, View v) {
        inWeekView = !inWeekView;
        if (inWeekView) {
            App.environment().analytics().home().matchTab().calendarChangeRangeToMonthView();

            toggle().setText(calendarFormatter.getWeekText());
            // The page being left anchors the week adapter, and the current adapter's selected day
            // carries over.
            selectedTimestamp = monthAdapter.timeStamp(pager.getCurrentItem());

            weekAdapter = new CalendarPagerAdapter(view().getContext()
                    , selectedTimestamp
                    , monthAdapter.getSelectedDay()
                    , item
                    , dateSelectedListener()
                    , new WeekDateClickListener()
                    ,calendarFormatter
            );
            pageCount = weekAdapter.getCount();
            pager.setAdapter(weekAdapter);
            pager.setCurrentItem(pageCount / 2);
        } else {
            App.environment().analytics().home().matchTab().calendarChangeRangeToWeekView();

            toggle().setText(calendarFormatter.getMonthText());
            // A day tapped in week mode takes precedence over the shown page as the anchor;
            // clearing it makes a later toggle use the page again.
            if (pendingTimestamp != null) {
                selectedTimestamp = pendingTimestamp;
                pendingTimestamp = null;
            } else {
                selectedTimestamp = weekAdapter.timeStamp(pager.getCurrentItem());
            }
            // The selected day from weekAdapter carries over to the rebuilt adapter.
            monthAdapter = new CalendarPagerAdapter2(view().getContext()
                    , selectedTimestamp
                    , weekAdapter.getSelectedDay()
                    , item
                    , dateSelectedListener()
                    ,calendarFormatter
            );
            pager.setAdapter(monthAdapter);
            pageCount = monthAdapter.getCount();
            pager.setAdapter(monthAdapter);
            // Opens the rebuilt adapter at its middle page, where its anchor sits, as in bind.
            pager.setCurrentItem(pageCount / 2);
        }
    }

    /**
     * Regardless of mode, this leaves week mode and anchors the default adapter on item.date(),
     * used both as the anchor and as the selection.
     */
    private void onTodayClick(CalendarItem item, View v) {
        App.environment().analytics().home().matchTab().calendarTodayButtonSelection();

        inWeekView = false;
        toggle().setText(calendarFormatter.getMonthText());
        monthAdapter = new CalendarPagerAdapter2(
                view().getContext()
                , item.date()
                , item.date()
                , item
                , dateSelectedListener()
                ,calendarFormatter
        );
        pager.setAdapter(monthAdapter);
        pageCount = monthAdapter.getCount();
        pager.setAdapter(monthAdapter);
        pager.setCurrentItem(pageCount / 2);
        // Posted, so the listener runs after this click handler has installed the new adapter.
        v.post(() -> notifyDateSelected(item));
    }

    private void notifyDateSelected(CalendarItem item) {
        dateSelectedListener().onDateSelected(item.date());
    }

    /**
     * Handles a day tap in week mode: it stores the day, then performClick runs onToggleClick,
     * which flips inWeekView to false and anchors the rebuilt adapter on that day.
     */
    private class WeekDateClickListener implements OnTimestampClickListener {

        @Override
        public void onClick(long timestamp) {
            pendingTimestamp = timestamp;
            toggle().performClick();
        }
    }

    /**
     * Setters matching the abstract accessors; create uses them to assemble a holder.
     */
    @SuppressWarnings("unused")
    public static abstract class Builder extends Binder2.BinderBuilder<Builder, CalendarPagerHolder> {

        public abstract Builder divider(View divider);

        public abstract Builder calenderTitle(TextView calenderTitle);

        public abstract Builder leftButton(ImageViewBinder leftButton);

        public abstract Builder rightButton(ImageViewBinder rightButton);

        public abstract Builder dateSelectedListener(DateSelectionListener dateSelectedListener);

        public abstract Builder vCalendarPager(CalendarPager calendarPager);

        public abstract Builder toggle(TextView toggle);

        public abstract Builder today(TextView today);
    }

    /**
     * The concrete Builder used is CalendarPagerBinder.Builder.
     */
    public static Builder builder() {
        return new CalendarPagerBinder.Builder();
    }

    /**
     * In a layout preview (edit mode), App.environment is not consulted and
     * LocalizedCalendarFactory is used. Otherwise Farsi gets PersianCalendarAdapter, Arabic gets
     * RtlCalendarFactory and every other language gets LocalizedCalendarFactory.
     */
    private CalendarHelper createCalendarFormatter() {
        CalendarHelper result;
        if (view().isInEditMode()) {
            result = new LocalizedCalendarFactory(view().getContext());
            return result;
        }
        AppLanguage appLanguage = App.environment().language().getSelectedLanguage();
        if (appLanguage == AppLanguage.FARSI) {
            result = new PersianCalendarAdapter();
        } else if (appLanguage == AppLanguage.ARABIC) {
            result = new RtlCalendarFactory(view().getContext());
        } else {
            result = new LocalizedCalendarFactory(view().getContext());
        }
        return result;
    }
}
