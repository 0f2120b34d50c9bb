/*
 * Shows a countdown to the bound element's end time as months, days, hours, minutes and seconds,
 * kept in step by a shared ticker. A process-wide offset between server and device clocks, set
 * through setupDiffTime, turns the device clock into server time. getServerTime throws until that
 * offset is set, so setupDiffTime must run before bind, or before a bound view is attached. bind
 * styles the child text views and computes the remaining time, attaching re-syncs it from the
 * clock, and each tick subtracts one second and redraws.
 */
package com.lanravia.universe.medal.countdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravia.nargeel.rtlizer.RtlLinearLayout;
import com.lanravia.universe.core.misc.Dimens;
import com.lanravia.universe.core.render.Renderable;
import com.lanravia.universe.medal.R;

import java.util.concurrent.atomic.AtomicLong;

public class ClockDownView extends RtlLinearLayout
        implements Renderable<CountdownElement>, CountdownTicker.TickListener {
    /**
     * Server time minus device time in milliseconds; zero means not yet set.
     */
    private static final AtomicLong serverTimeDiff = new AtomicLong(0);

    public static void setupDiffTime(long serverTime) {
        synchronized (ClockDownView.class) {
            // Only the first nonzero difference is stored and later calls leave it unchanged; a
            // computed difference of exactly zero leaves it unset, so a later call can still set
            // it.
            if (serverTimeDiff.get() == 0) {
                serverTimeDiff.set(serverTime - System.currentTimeMillis());
            }
        }
    }

    private static long getServerTime() {
        synchronized (ClockDownView.class) {
            if (serverTimeDiff.get() == 0) throw new IllegalStateException(
                    "diff time not initialized"
            );
            return System.currentTimeMillis() + serverTimeDiff.get();
        }
    }

    private CountdownElement model;
    private long remainingMillis;
    private TextView monthText;
    private TextView dayText;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    private RelativeLayout monthContainer;
    private TextView separator1, separator2, separator3, separator4;
    /**
     * Unit lengths in milliseconds; months count as 30 days and years as 365.
     */
    private long millisecond = 1;
    private long secondMillis = 1000 * millisecond;
    private long minuteMillis = 60 * secondMillis;
    private long hourMillis = 60 * minuteMillis;
    private long dayMillis = 24 * hourMillis;
    private long weekMillis = 7 * dayMillis;
    private long monthMillis = 30 * dayMillis;
    private long yearMillis = 365 * dayMillis;


    public ClockDownView(Context context) {
        super(context);
    }

    public ClockDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClockDownView(Context context,
                         AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(CountdownElement model) {
        // The model passed to this call is kept for the end time. Styling below also uses it.
        this.model = model;
        // Children are found by id, so bind must run after the layout holding these ids is in
        // place.
        monthContainer = findViewById(R.id.vg_month);
        monthText = findViewById(R.id.tv_month);
        dayText = findViewById(R.id.tv_day);
        hourText = findViewById(R.id.tv_hour);
        minuteText = findViewById(R.id.tv_min);
        secondText = findViewById(R.id.tv_second);
        separator1 = findViewById(R.id.tv_point1);
        separator2 = findViewById(R.id.tv_point2);
        separator3 = findViewById(R.id.tv_point3);
        separator4 = findViewById(R.id.tv_point4);

        int accentColor = Color.GRAY;
        int textColor = Color.WHITE;
        // Accent defaults to gray and text to white when the style gives no color.
        if (model.getStyle().getAccentColor() != null) accentColor = model.getStyle().getAccentColor().getColor();

        // If the month text already has a background, every text keeps its own background.
        // Otherwise one rounded GradientDrawable in the accent color is shared by all five number
        // texts.
        if (monthText.getBackground() != null) {
            monthText.setBackground(monthText.getBackground());
        } else {
            GradientDrawable background = new GradientDrawable();
            background.setColor(accentColor);
            monthText.setBackground(background);
            background.setCornerRadius(Dimens.toPx(3));
            monthText.setBackground(background);
            dayText.setBackground(background);
            hourText.setBackground(background);
            minuteText.setBackground(background);
            secondText.setBackground(background);
        }

        separator1.setTextColor(accentColor);
        separator2.setTextColor(accentColor);
        separator3.setTextColor(accentColor);
        separator4.setTextColor(accentColor);

        if (model.getStyle().getTextColor() != null) textColor = model.getStyle().getTextColor().getColor();
        monthText.setTextColor(textColor);
        dayText.setTextColor(textColor);
        hourText.setTextColor(textColor);
        minuteText.setTextColor(textColor);
        secondText.setTextColor(textColor);
        monthText.setTextSize(20);
        dayText.setTextSize(20);
        hourText.setTextSize(20);
        minuteText.setTextSize(20);
        secondText.setTextSize(20);
        separator1.setTextSize(20);
        separator2.setTextSize(20);
        separator3.setTextSize(20);
        separator4.setTextSize(20);
        refresh();
    }

    @Override
    public View getView() {
        return this;
    }

    private void refresh() {
        long time = getServerTime();
        // Negative once the end time has passed; setupView then shows zeros everywhere.
        remainingMillis = model.getEndTime() - time;
        setupView(remainingMillis);
    }

    /**
     * Takes units largest first by integer division and subtraction. For example, 90,061,000 ms
     * gives 0 months, 1 day (86,400,000), 1 hour (3,600,000), 1 minute (60,000) and 1 second,
     * shown as 00, 01, 01, 01, 01. Whole years are removed but not displayed, so at most 12 months
     * show (365 / 30).
     */
    private void setupView(long remainingMillis) {

        int year = ((int) (remainingMillis / yearMillis));
        remainingMillis -= year * yearMillis;

        int month = (int) (remainingMillis / monthMillis);
        monthText.setText(String.valueOf(padTwoDigits(month)));
        remainingMillis -= month * monthMillis;
        // The month container is made visible when at least one full month remains.
        if (month > 0) {
            monthContainer.setVisibility(VISIBLE);
        }

        int day = (int) (remainingMillis / dayMillis);
        dayText.setText(String.valueOf(padTwoDigits(day)));
        remainingMillis -= day * dayMillis;

        int hour = (int) (remainingMillis / hourMillis);
        hourText.setText(String.valueOf(padTwoDigits(hour)));
        remainingMillis -= hour * hourMillis;

        int minute = (int) (remainingMillis / minuteMillis);
        minuteText.setText(String.valueOf(padTwoDigits(minute)));
        remainingMillis -= minute * minuteMillis;

        int second = (int) (remainingMillis / secondMillis);
        secondText.setText(String.valueOf(padTwoDigits(second)));
    }

    /**
     * Zero and negative values print as "00", and 1 to 9 get a leading zero; e.g. 7 → "07", 42 →
     * "42".
     */
    private String padTwoDigits(int digit) {
        if (digit <= 0) return toWesternDigits(String.format("00", 0));
        else if (digit < 10) return toWesternDigits(String.format("0%d", digit));
        else return toWesternDigits(String.valueOf(digit));
    }

    /**
     * Maps Extended Arabic-Indic digits to ASCII digits, in case formatting under the default
     * locale produced them.
     */
    private String toWesternDigits(String number) {
        return number.replaceAll("۰", "0")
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
        if (model != null) {
            // Re-derives the remaining time from the server clock, so time spent detached is
            // counted; the text itself updates on the next tick.
            remainingMillis = model.getEndTime() - getServerTime();
        }
        // Paired with unregister in onDetachedFromWindow, so the ticker calls back only while the
        // view is attached.
        CountdownTicker.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CountdownTicker.getInstance().unregister(this);
    }

    @Override
    public void onTick() {
        if (model != null) {
            // Counts down one second per tick instead of rereading the clock; the value is
            // corrected from server time on each bind and attach.
            remainingMillis -= secondMillis;
            setupView(remainingMillis);
        }
    }
}
