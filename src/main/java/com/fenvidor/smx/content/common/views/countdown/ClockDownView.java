/*
 * Shows a live countdown of hours, minutes, seconds and optionally days in child TextViews found
 * by id. bind takes a CountDownView, applies its countTimeStyle colors and sizes, sets the
 * visibility of titles and days, and computes remainingTime from its targetTime and the clock.
 * Attaching and detaching register and unregister the view with CountDownTicker, whose
 * onSecondPassed callbacks subtract one second and redraw. All instances share the static offset
 * diffTime. setupDiffTime must store a non-zero value there before bind, or before attachTimer
 * with a bound CountDownView, because currentTime throws while it is zero.
 */
package com.fenvidor.smx.content.common.views.countdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lanravia.medal.R;

import app.factory2.DensityUtils;
import app.binder.Binder2;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class ClockDownView extends ConstraintLayout implements CountDownTicker.TickListener, Binder2<CountDownView> {
    /**
     * Offset in milliseconds between a target passed to setupDiffTime and the device clock, shared
     * by all instances. 0 means unset, so the update paths store 1 instead of 0 when the two times
     * are equal.
     */
    private static final AtomicLong diffTime = new AtomicLong(0);
    /**
     * Milliseconds left. It is recomputed from the clock in bind and attachTimer, and otherwise
     * only decremented by one second per tick.
     */
    private long remainingTime;
    /**
     * Null until the first bind. onSecondPassed and attachTimer check it before use.
     */
    private CountDownView countDownView;
    private TextView dayTitleView;
    private TextView hourTitleView;
    private TextView minuteTitleView;
    private TextView secondTitleView;
    private TextView monthView;
    private TextView dayView;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private TextView point1View;
    private TextView point2View;
    private TextView point3View;
    private TextView point4View;
    /**
     * Time units in milliseconds, all scaled by multiplier, with month a flat 30 days and year 365
     * days. setupView uses second, minute, hour and day.
     */
    private long multiplier = 1L;
    private long hundredSeconds = multiplier * 100000L;
    private long second = multiplier * 1000L;
    private long minute = second * 60L;
    private long hour = minute * 60L;
    private long day = hour * 24L;
    private long week = day * 7;
    private long month = day * 30;
    private long year = day * 365;

    public static void setupDiffTime(long targetTime) {
        // Takes the class lock so that the read of diffTime and the update that follows act as one
        // step against other callers of setupDiffTime and currentTime.
        synchronized (ClockDownView.class) {
            updateDiffTime(targetTime, System.currentTimeMillis(), diffTime.get());
        }
    }

    private static void updateDiffTime(long targetTime, long currentTime, long diff) {
        // While diff is still 0 the offset is always stored. Later calls go through
        // refreshDiffTime, which ignores small changes.
        if (diff == 0) {
            resetDiffTime(targetTime, currentTime);
        } else {
            refreshDiffTime(targetTime, currentTime, diff);
        }
    }

    private static void refreshDiffTime(long targetTime, long currentTime, long duration) {
        long actualActualDiff = targetTime - currentTime;
        // A zero offset is stored as 1 because 0 marks diffTime as unset for currentTime and
        // updateDiffTime.
        if (actualActualDiff == 0) {
            actualActualDiff = 1L;
        }
        // The stored offset is replaced only when the new one differs by more than 60000 ms.
        // Example: with 5000 stored, a new 50000 differs by 45000 and 5000 is kept, while a new
        // 70000 differs by 65000 and replaces it.
        if (Math.abs((actualActualDiff - duration)) <= 60 * 1000) {
            return;
        }
        diffTime.set(actualActualDiff);
    }

    private static void resetDiffTime(long targetTime, long currentTime) {
        if (currentTime == targetTime)
            diffTime.set(1L);
        else
            diffTime.set(targetTime - currentTime);
    }

    /**
     * Returns the device clock shifted back by the stored offset. It throws until setupDiffTime
     * has run once, since the first run always stores a non-zero value.
     */
    private static long currentTime() {
        synchronized (ClockDownView.class) {
            if (diffTime.get() == 0) {
                throw new IllegalStateException("diff time not initialized");
            }
            return System.currentTimeMillis() - diffTime.get();
        }
    }

    public ClockDownView(Context context) {
        super(context);
        init();
    }

    public ClockDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClockDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Forces left-to-right layout so the children keep their order under right-to-left
        // locales. setWillNotDraw(false) lets this ViewGroup run its own drawing, which ViewGroups
        // skip by default.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setWillNotDraw(false);
    }

    /**
     * Overrides the separator color that bind sets from the style background. bind must have run
     * first, because the point views are only looked up there.
     */
    public void setPointColor(int color) {
        point1View.setTextColor(color);
        point2View.setTextColor(color);
        point3View.setTextColor(color);
        point4View.setTextColor(color);
    }

    public void setPaddingView(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    @Override
    public void bind(CountDownView countDownView) {
        // The latest bound CountDownView is kept for timing and visibility. The styling below
        // always comes from this call's argument.
        this.countDownView = countDownView;
        // Child views are looked up again on every bind, so the layout must contain all thirteen
        // ids. countTimeStyle() must not return null, since it is read without a check.
        dayTitleView = findViewById(R.id.tv_day_title);
        hourTitleView = findViewById(R.id.tv_hour_title);
        minuteTitleView = findViewById(R.id.tv_min_title);
        secondTitleView = findViewById(R.id.tv_second_title);
        monthView = findViewById(R.id.tv_month);
        dayView = findViewById(R.id.tv_day);
        hourView = findViewById(R.id.tv_hour);
        minuteView = findViewById(R.id.tv_min);
        secondView = findViewById(R.id.tv_second);
        point1View = findViewById(R.id.tv_point1);
        point2View = findViewById(R.id.tv_point2);
        point3View = findViewById(R.id.tv_point3);
        point4View = findViewById(R.id.tv_point4);
        // When a style value is null, the fallbacks are a transparent background, white digits and
        // text size 12.
        int backgroundColor = Color.TRANSPARENT;
        if (countDownView.countTimeStyle().background() != null) {
            backgroundColor = countDownView.countTimeStyle().background().color();
        }
        // A rounded drawable, with corner radius 3 passed through DensityUtils.toPxFloat, is built
        // only when monthView has no background yet. That single drawable instance is shared by
        // all five digit views.
        if (monthView.getBackground() != null) {
            monthView.setBackground(monthView.getBackground());
        } else {
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setColor(backgroundColor);
            backgroundDrawable.setCornerRadius(DensityUtils.toPxFloat(3));

            monthView.setBackground(backgroundDrawable);
            hourView.setBackground(backgroundDrawable);
            dayView.setBackground(backgroundDrawable);
            minuteView.setBackground(backgroundDrawable);
            secondView.setBackground(backgroundDrawable);
        }

        // Separators take the background color, not the digit color, and setPointColor can change
        // this afterwards.
        point1View.setTextColor(backgroundColor);
        point2View.setTextColor(backgroundColor);
        point3View.setTextColor(backgroundColor);
        point4View.setTextColor(backgroundColor);

        int countTimeColor = Color.WHITE;
        if (countDownView.countTimeStyle().color() != null) {
            countTimeColor = countDownView.countTimeStyle().color().color();
        }

        monthView.setTextColor(countTimeColor);
        dayView.setTextColor(countTimeColor);
        hourView.setTextColor(countTimeColor);
        minuteView.setTextColor(countTimeColor);
        secondView.setTextColor(countTimeColor);

        // TextView.setTextSize(float) takes scaled pixel units, so 12 means 12sp, and the
        // separators use the same size as the digits.
        int timeTextSize = 12;
        if (countDownView.countTimeStyle().textSize() != null) {
            timeTextSize = countDownView.countTimeStyle().textSize().intValue();
        }

        monthView.setTextSize(timeTextSize);
        dayView.setTextSize(timeTextSize);
        hourView.setTextSize(timeTextSize);
        minuteView.setTextSize(timeTextSize);
        secondView.setTextSize(timeTextSize);
        point1View.setTextSize(timeTextSize);
        point2View.setTextSize(timeTextSize);
        point3View.setTextSize(timeTextSize);
        point4View.setTextSize(timeTextSize);

        //titles
        updateTitleVisibility();
        updateDayVisibility();
        // Computing remainingTime calls currentTime, so bind throws IllegalStateException if
        // setupDiffTime has not run.
        updateRemainingTime();
    }

    private void updateDayVisibility() {
        // A null hasDayCounter counts as false. The day digits and the separator point2View are
        // shown or hidden together.
        Boolean hasDay = countDownView.hasDayCounter() == null ? false : countDownView.hasDayCounter();
        point2View.setVisibility(hasDay ? VISIBLE : GONE);
        dayView.setVisibility(hasDay ? VISIBLE : GONE);
    }

    private void updateTitleVisibility() {
        // A null hasBottomTimeTitles counts as false, and the four title views are toggled
        // together.
        Boolean hasTitle = countDownView.hasBottomTimeTitles() == null ? false : countDownView.hasBottomTimeTitles();
        dayTitleView.setVisibility(hasTitle ? VISIBLE : GONE);
        hourTitleView.setVisibility(hasTitle ? VISIBLE : GONE);
        minuteTitleView.setVisibility(hasTitle ? VISIBLE : GONE);
        secondTitleView.setVisibility(hasTitle ? VISIBLE : GONE);
    }

    private void updateRemainingTime() {
        remainingTime = countDownView.targetTime() - diffTime.get() - currentTime();
        setupView(remainingTime);
    }

    /**
     * Splits milliseconds into whole units by truncating division. Example: 90061000 with the day
     * counter on gives days 1, residue 3661000, hours 1, residue 61000, minutes 1, residue 1000
     * and seconds 1. With the counter off, the days stay in the hours and give 25. days * day is
     * computed in long because day is long. A negative time yields parts of zero or less, which
     * formatNumber shows as 00.
     */
    private void setupView(long remainingTime) {
        long residue;
        int days, hours, minutes, seconds;
        if (countDownView.hasDayCounter() != null && countDownView.hasDayCounter()) {
            days = (int) (remainingTime / day);
            dayView.setText(formatNumber(days));
            residue = remainingTime - days * day;
        } else {
            days = 0;
            residue = remainingTime - days * day;
            dayView.setText("");
        }

        hours = (int) (residue / hour);
        hourView.setText(formatNumber(hours));
        residue = residue - hours * hour;
        minutes = (int) (residue / minute);
        minuteView.setText(formatNumber(minutes));
        residue = residue - minutes * minute;
        seconds = (int) (residue / second);
        secondView.setText(formatNumber(seconds));
    }

    /**
     * Pads to two digits: zero or a negative number gives 00, 7 gives 07, and 42 or 123 are
     * returned as they are. Locale.US keeps the formatted digits ASCII.
     */
    private String formatNumber(int number) {
        if (number <= 0) {
            return toEnglishDigits(String.format(Locale.US, "00", 0));
        }
        if (number < 10) {
            return toEnglishDigits(String.format(Locale.US, "0%d", number));
        }
        return toEnglishDigits(String.valueOf(number));
    }

    /**
     * Replaces each of the ten listed non-ASCII digit characters with the matching ASCII digit.
     * replaceAll treats each one as a regex, which for a single plain character matches literally.
     */
    private String toEnglishDigits(String txt) {
        return txt.replaceAll("۰", "0")
                .replaceAll("۱", "1")
                .replaceAll("۲", "2")
                .replaceAll("۳", "3")
                .replaceAll("۴", "4")
                .replaceAll("۵", "5")
                .replaceAll("۶", "6")
                .replaceAll("۷", "7")
                .replaceAll("۸", "8")
                .replaceAll("۹", "9");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachTimer();
    }

    public void attachTimer() {
        // Re-reads remainingTime from the clock only when a CountDownView is bound, so time that
        // passed while detached is counted. It does not redraw, and the next tick does.
        if (countDownView != null) {
            remainingTime = countDownView.targetTime() - diffTime.get() - currentTime();
        }
        // Registers this view with the shared CountDownTicker as a TickListener, and detachTimer
        // removes it.
        CountDownTicker.get().add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachTimer();
    }

    public void detachTimer() {
        CountDownTicker.get().remove(this);
    }

    @Override
    public void onSecondPassed() {
        // Ticks before the first bind are ignored because there is no target time to count toward.
        if (countDownView == null)
            return;
        // Each call subtracts exactly one second instead of reading the clock. Accuracy depends on
        // one call per elapsed second until bind or attachTimer re-reads the clock.
        remainingTime = remainingTime - second;
        setupView(remainingTime);
        if (countDownView != null && countDownView.getCountDownListener() != null) {
            // Fires on the one tick where remainingTime reaches zero or crosses below it, i.e. it is
            // in (-1000, 0]. It never matches if the count was already at or below -1000 when
            // attached.
            if (remainingTime <= 0 && remainingTime + second > 0) {
                countDownView.getCountDownListener().onCountDownComplete();
            }
        }
        // After the digit texts change, this asks for a redraw and marks the view for a new layout
        // pass on the next layout, and it also requests focus.
        invalidate();
        requestFocus();
        forceLayout();
    }

    @Override
    public View view() {
        return this;
    }
}
