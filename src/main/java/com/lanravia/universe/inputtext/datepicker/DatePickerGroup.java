/*
 * View that lets the user pick a Persian-calendar date with three NumberPickerView children for
 * day, month and year. bind(model) must run before the view is attached, because
 * onAttachedToWindow and getNumberPicker both read the model and the calendar that bind sets. On
 * attach, the pickers are found by id, their ranges come from the model's min and max dates, and
 * their starting values come from the model's selected date or else from the bound date. Colours
 * are resolved by setThemeColor from theme attributes, with light or dark resources as a fallback,
 * and every picker is built from the shared base value in getNumberPicker.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.atom.Universe;
import app.color2.ColorValue;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;
import com.lanravia.universe.inputtext.NumberPickerView;
import com.lanravia.universe.inputtext.R;
import calendar.PersianCalendar;
import numberpicker.model.NumberPickerBinder2;
import numberpicker.model.NumberPickerValue;

import java.util.ArrayList;
import java.util.Arrays;

public class DatePickerGroup extends LinearLayout {
    private PersianCalendar calendar;
    private NumberPickerView monthPicker;
    private NumberPickerView dayPicker;
    private NumberPickerView yearPicker;
    /**
     * These twelve labels are shown in place of the month picker's values 1 to 12, in that order.
     */
    private final ArrayList<String> monthNames = new ArrayList<>(Arrays.asList(
            "فروردین", "اردیبهشت", "خرداد", "تیر",
            "مرداد", "شهریور", "مهر",
            "ابان", "اذر", "دی", "بهمن", "اسفند"));
    /**
     * This is set by bind and read when the view is attached and whenever a picker value is built,
     * so it must not be null by then.
     */
    private DatePicker4 model;

    public DatePickerGroup(Context context) {
        super(context);
        // Colours are resolved for the light theme at construction, before any model is bound.
        setThemeColor("light");
    }

    public DatePickerGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThemeColor("light");
    }

    public DatePickerGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThemeColor("light");
    }

    public DatePickerGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The model's theme replaces the constructor's colours; a null theme resolves like
        // "light".
        setThemeColor(model.theme());
        // The children are looked up on attach, so the inflated layout must contain these three
        // ids before the view is attached.
        dayPicker = findViewById(R.id.day_picker);
        monthPicker = findViewById(R.id.month_picker);
        yearPicker = findViewById(R.id.year_picker);
        SimpleDate simpleDate = model.getSelectedDate();
        // A date the user already chose takes precedence over the date converted in bind.
        int dayOfMonth = simpleDate != null ? simpleDate.getDay() : calendar.getDayOfMonth();
        // the month picker runs 1 to 12, the calendar's month from 0
        int currentMonth = simpleDate != null ? simpleDate.getMonth() : calendar.getMonth() + 1;
        // The year range depends on the model's min and max dates, so this needs the bound model
        // as well.
        setupYearPicker(simpleDate != null ? simpleDate.getYear() : calendar.getYear());
        setupMonthPicker(12, 1, currentMonth);
        // the first six Persian months have 31 days, the rest 30
        if (currentMonth <= 6) {
            setupDayPicker(31, 1, dayOfMonth);
        } else {
            setupDayPicker(30, 1, dayOfMonth);
        }
        // Only the day range follows the month; for example, moving from month 6 to 7 lowers the
        // maximum day from 31 to 30.
        monthPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView number, int oldMonth, int newMonth) {
                if (newMonth <= 6) {
                    dayPicker.setMaxValue(31);
                } else {
                    dayPicker.setMaxValue(30);
                }
            }
        });
    }

    /**
     * Builds a fresh SimpleDate from the current picker values, with the month 1-based; the
     * pickers are only found on attach, so this must not be called earlier.
     */
    public SimpleDate getSelectedDate() {
        SimpleDate simpleDate = new SimpleDate();
        simpleDate.setDay(dayPicker.getValue());
        simpleDate.setMonth(monthPicker.getValue());
        simpleDate.setYear(yearPicker.getValue());
        return simpleDate;
    }

    /**
     * Stores the model, applies its theme if it has one, and converts the model's date into
     * Persian calendar fields to serve as the default selection.
     */
    public void bind(DatePicker4 model) {
        this.model = model;
        if (model.theme() != null) {
            setThemeColor(model.theme());
        }
        calendar = PersianCalendar.getInstance();
        calendar.gregorianToPersian(model.date());
    }

    private void setupDayPicker(int maxValue, int minValue, int defaultValue) {
        // The shared base value is copied and only the range and starting value are replaced, so
        // colours stay identical across all three pickers.
        NumberPickerValue number = getNumberPicker().toBuilder()
                .maxValue(maxValue)
                .minValue(minValue)
                .defaultValue(defaultValue)
                .build();
        NumberPickerBinder2 binder = NumberPickerBinder2.builder()
                .view(dayPicker)
                .vPicker(dayPicker)
                .build();
        binder.bind(number);
    }

    private void setupMonthPicker(int maxValue, int minValue, int defaultMonth) {
        // Like the day picker, but with the twelve month labels as displayed values, so the picker
        // shows names for the numbers 1 to 12.
        NumberPickerValue number = getNumberPicker().toBuilder()
                .maxValue(maxValue)
                .minValue(minValue)
                .defaultValue(defaultMonth)
                .displayedValues(monthNames)
                .build();
        NumberPickerBinder2 binder = NumberPickerBinder2.builder()
                .view(monthPicker)
                .vPicker(monthPicker)
                .build();
        binder.bind(number);
    }

    private void setupYearPicker(int currentYear) {
        // Both bounds are converted to Persian years independently, so the range covers every year
        // from minDate's to maxDate's.
        int maxYear = PersianCalendar.getInstance().gregorianToPersian(model.maxDate()).getYear();
        int miniYear = PersianCalendar.getInstance().gregorianToPersian(model.minDate()).getYear();

        NumberPickerValue numberPickerValue = getNumberPicker().toBuilder()
                .maxValue(maxYear)
                .minValue(miniYear)
                .defaultValue(currentYear)
                .build();
        NumberPickerBinder2 numberPickerBinder = NumberPickerBinder2.builder()
                .view(yearPicker)
                .vPicker(yearPicker)
                .build();
        numberPickerBinder.bind(numberPickerValue);
    }

    /**
     * These three packed colours are filled by setThemeColor and read in getNumberPicker.
     */
    int textColor;
    int backColor;
    int dividerColor;

    /**
     * Base value with zero ranges that callers override; a background colour from the model wins
     * over the theme's back colour.
     */
    public NumberPickerValue getNumberPicker() {
        return NumberPickerValue.builder()
                .atom(Universe.atom("NumberPicker"))
                .textColor(ColorValue.create(textColor))
                .textColorSelected(ColorValue.create(textColor))
                .minValue(0)
                .maxValue(0)
                .defaultValue(0)
                .separatorColor(ColorValue.create(dividerColor))
                .backColor(model.backColor() != null ? model.backColor() : ColorValue.create(backColor))
                .build();
    }

    /**
     * Resolves all three colours for the given theme.
     */
    public void setThemeColor(String theme) {
        setupBackColor(theme);
        setupDividerColor(theme);
        setUpTextColor(theme);
    }

    public void setUpTextColor(String theme) {
        // A colour set through the theme attribute wins; a resolved value of 0 counts as unset and
        // falls back to a resource, the light one for null or "light" and the dark one for any
        // other theme name.
        textColor = ThemeUtils.readColor(getContext(), R.attr.persian_date_picker_text_color);
        if (textColor != 0) return;
        int res;
        if (theme == null || theme.equals("light")) {
            res = R.color.light_number_picker_text_color;
        } else {
            res = R.color.dark_number_picker_text_color;
        }
        textColor = getContext().getResources().getColor(res);
    }

    public void setupDividerColor(String theme) {
        // The divider colour follows the same rule: the theme attribute first, then the light or
        // dark resource.
        dividerColor = ThemeUtils.readColor(getContext(), R.attr.persian_date_picker_divider_color);
        if (dividerColor != 0) return;
        int res;
        if (theme == null || theme.equals("light")) {
            res = R.color.light_number_picker_divider_color;
        } else {
            res = R.color.dark_number_picker_divider_color;
        }

        dividerColor = getContext().getResources().getColor(res);
    }

    public void setupBackColor(String theme) {
        // The back colour follows the same rule, but getNumberPicker uses it only when the model
        // has no backColor of its own.
        backColor = ThemeUtils.readColor(getContext(), R.attr.persian_date_picker_back_color);
        if (backColor != 0) return;

        int res;
        if (theme == null || theme.equals("light")) {
            res = R.color.light_number_picker_back_color;
        } else {
            res = R.color.dark_number_picker_back_color;
        }

        backColor = getContext().getResources().getColor(res);
    }
}
