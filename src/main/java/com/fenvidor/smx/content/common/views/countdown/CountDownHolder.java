/*
 * Binds CountDownView content to a layout. create looks up a required clock view and the optional
 * text views inside it, wrapping each text view it finds in a TextBinder2. bind pushes the
 * content's title texts into those binders and hands the whole content to the clock view. Text
 * views missing from the layout leave their binder null. Before binding the clock, bind passes
 * currentTime to the static ClockDownView.setupDiffTime.
 */
package com.fenvidor.smx.content.common.views.countdown;

import android.view.View;
import android.widget.TextView;

import com.lanravia.medal.R;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.factory2.ViewUtils;

/**
 * When built by create, each TextBinder2 accessor returns the binder for its view, or null if that
 * view was absent from the layout.
 */
public abstract class CountDownHolder implements Binder2<CountDownView> {

    public abstract TextBinder2 dayTitle();

    public abstract TextBinder2 day();

    public abstract TextBinder2 hourTitle();

    public abstract TextBinder2 hour();

    public abstract TextBinder2 minuteTitle();

    public abstract TextBinder2 minute();

    public abstract TextBinder2 secondTitle();

    public abstract TextBinder2 second();

    public abstract TextBinder2 monthTitle();

    public abstract TextBinder2 month();

    /**
     * Looked up with findRequired, while every text binder comes from an optional lookup.
     */
    public abstract ClockDownView vClockDown();

    public abstract TextBinder2 title();

    /**
     * Builder methods mirror the accessors. The root view is set through the BinderBuilder base,
     * and create sets every value, passing null for views it did not find.
     */
    public abstract static class Builder extends BinderBuilder<Builder, CountDownHolder> {

        public abstract CountDownHolder.Builder dayTitle(TextBinder2 dayTitle);

        public abstract CountDownHolder.Builder day(TextBinder2 day);

        public abstract CountDownHolder.Builder hourTitle(TextBinder2 hourTitle);

        public abstract CountDownHolder.Builder hour(TextBinder2 hour);

        public abstract CountDownHolder.Builder minuteTitle(TextBinder2 minuteTitle);

        public abstract CountDownHolder.Builder minute(TextBinder2 minute);

        public abstract CountDownHolder.Builder secondTitle(TextBinder2 secondTitle);

        public abstract CountDownHolder.Builder second(TextBinder2 second);

        public abstract CountDownHolder.Builder monthTitle(TextBinder2 monthTitle);

        public abstract CountDownHolder.Builder month(TextBinder2 month);

        public abstract CountDownHolder.Builder title(TextBinder2 title);

        public abstract CountDownHolder.Builder vClockDown(ClockDownView clockDownView);
    }

    /**
     * Throws ClassCastException if the vg_count view is not a ClockDownView, or if any text view
     * it finds is not a TextView.
     */
    public static CountDownHolder create(View view) {
        ClockDownView vClock = (ClockDownView) ViewUtils.findRequired(view, R.id.vg_count);
        // Text views are searched inside the clock view, not the whole root view, so labels placed
        // outside vg_count are never found.
        View tvTitle = ViewUtils.find(vClock, R.id.tv_count_down_title);
        TextBinder2 title = null;
        // The same view serves as both the binder's view and its text view, so the binder works on
        // a single widget.
        if (tvTitle != null) {
            title = TextBinder2.builder().
                    view(tvTitle).
                    tvText((TextView) tvTitle).
                    build();
        }
        // Every lookup below follows the same pattern as the title: a missing view keeps its
        // binder null.
        View tvMonthTitle = ViewUtils.find(vClock, R.id.tv_month_title);
        TextBinder2 monthTitle = null;
        if (tvMonthTitle != null) {
            monthTitle = TextBinder2.builder().
                    view(tvMonthTitle).
                    tvText((TextView) tvMonthTitle).
                    build();
        }
        View tvMonth = ViewUtils.find(vClock, R.id.tv_month);
        TextBinder2 month = null;
        if (tvMonth != null) {
            month = TextBinder2.builder().
                    view(tvMonth).
                    tvText((TextView) tvMonth).
                    build();
        }

        View tvDayTitle = ViewUtils.find(vClock, R.id.tv_day_title);
        TextBinder2 dayTitle = null;
        if (tvDayTitle != null) {
            dayTitle = TextBinder2.builder().
                    view(tvDayTitle).
                    tvText((TextView) tvDayTitle).
                    build();
        }
        View tvDay = ViewUtils.find(vClock, R.id.tv_day);
        TextBinder2 day = null;
        if (tvDay != null) {
            day = TextBinder2.builder().
                    view(tvDay).
                    tvText((TextView) tvDay).
                    build();
        }
        View tvHourTitle = ViewUtils.find(vClock, R.id.tv_hour_title);
        TextBinder2 hourTitle = null;
        if (tvHourTitle != null) {
            hourTitle = TextBinder2.builder().
                    view(tvHourTitle).
                    tvText((TextView) tvHourTitle).
                    build();
        }
        View tvHour = ViewUtils.find(vClock, R.id.tv_hour);
        TextBinder2 hour = null;
        if (tvHour != null) {
            hour = TextBinder2.builder().
                    view(tvHour).
                    tvText((TextView) tvHour).
                    build();
        }
        View tvMinuteTitle = ViewUtils.find(vClock, R.id.tv_min_title);
        TextBinder2 minuteTitle = null;
        if (tvMinuteTitle != null) {
            minuteTitle = TextBinder2.builder().
                    view(tvMinuteTitle).
                    tvText((TextView) tvMinuteTitle).
                    build();
        }
        View tvMinute = ViewUtils.find(vClock, R.id.tv_min);
        TextBinder2 minute = null;
        if (tvMinute != null) {
            minute = TextBinder2.builder().
                    view(tvMinute).
                    tvText((TextView) tvMinute).
                    build();
        }
        View tvSecondTitle = ViewUtils.find(vClock, R.id.tv_second_title);
        TextBinder2 secondTitle = null;
        if (tvSecondTitle != null) {
            secondTitle = TextBinder2.builder().
                    view(tvSecondTitle).
                    tvText((TextView) tvSecondTitle).
                    build();
        }
        View tvSecond = ViewUtils.find(vClock, R.id.tv_second);
        TextBinder2 second = null;
        if (tvSecond != null) {
            second = TextBinder2.builder().
                    view(tvSecond).
                    tvText((TextView) tvSecond).
                    build();
        }
        // The root view, not the clock view, is stored as view. bind later passes that root to
        // ViewUtils.gone.
        return builder().
                view(view).
                vClockDown(vClock).
                title(title).
                monthTitle(monthTitle).
                month(month).
                dayTitle(dayTitle).
                day(day).
                hourTitle(hourTitle).
                hour(hour).
                minuteTitle(minuteTitle).
                minute(minute).
                secondTitle(secondTitle).
                second(second).
                build();
    }

    public static CountDownHolder.Builder builder() {
        return new AutoValue_CountDownBinder.Builder();
    }

    @Override
    public void bind(CountDownView content) {
        // Returns before any binding when ViewUtils.gone returns true, so setupDiffTime is skipped
        // for that content too.
        if (ViewUtils.gone(view(), content)) return;
        // Runs before the clock view binds so that the clock receives this content's currentTime
        // first. The call is static and not tied to this holder's clock view.
        ClockDownView.setupDiffTime(content.currentTime());
        // The title binder is null-checked here, while the unit titles go through ViewUtils.bind.
        // The number binders such as day, hour and month are not bound by this method; only the
        // clock view receives the full content.
        TextBinder2 titleBinder = title();
        if (titleBinder != null) {
            titleBinder.bind(content.title());
        }
        ViewUtils.bind(monthTitle(), content.monthTitle());
        ViewUtils.bind(dayTitle(), content.dayTitle());
        ViewUtils.bind(hourTitle(), content.hourTitle());
        ViewUtils.bind(minuteTitle(), content.minuteTitle());
        ViewUtils.bind(secondTitle(), content.secondTitle());
        // Guards holders assembled through builder without a clock view.
        if (vClockDown() != null) {
            vClockDown().bind(content);
        }
    }
}
