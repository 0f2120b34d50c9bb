/*
 * Abstract page-element model for a date picker. It holds year picker settings, a date range and
 * current date as longs, a theme string, three text entities, a background color and a listener
 * holder, each except the listener annotated with a short JSON key and a long alternate. builder()
 * hands out DatePicker3's builder, and adapter wraps a DatePickerDialogItem adapter through
 * PageElement.adapter for Gson. Besides these abstract properties, the model carries one mutable
 * field, selectedDate, that is set and read directly.
 */
package com.lanravia.universe.inputtext.datepicker;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextEntity;
import numberpicker.model.NumberPickerValue;

/**
 * date picker
 */
public abstract class DatePicker4 extends PageElement {

    @SerializedName(value = "yp", alternate = {"year_picker"})
    public abstract NumberPickerValue yearPicker();

    @SerializedName(value = "mad", alternate = {"max_date"})
    public abstract long maxDate();

    @SerializedName(value = "th", alternate = {"theme"})
    public abstract String theme();

    @SerializedName(value = "mid", alternate = {"min_date"})
    public abstract long minDate();

    @SerializedName(value = "d", alternate = {"date"})
    public abstract long date();

    @SerializedName(value = "pt", alternate = {"positive_text"})
    public abstract TextEntity positiveText();

    @SerializedName(value = "nt", alternate = {"negative_text"})
    public abstract TextEntity negativeText();

    @SerializedName(value = "tt", alternate = {"title"})
    public abstract TextEntity title();

    @SerializedName(value = "b", alternate = {"back_color"})
    public abstract ColorValue backColor();

    /**
     * Unlike the other properties, listener has no JSON key annotation.
     */
    public abstract DateChangeHolder listener();

    @Override
    public abstract DatePickerBuilder toBuilder();

    public static DatePickerBuilder builder() {
        return new DatePicker3.DatePickerBuilder();
    }


    /**
     * The gson argument goes to the DatePickerDialogItemAdapter, and PageElement.adapter wraps
     * that adapter for the return value.
     */
    public static TypeAdapter<DatePicker4> adapter(final Gson gson) {
        return PageElement.adapter(new DatePickerDialogItem.DatePickerDialogItemAdapter(gson));
    }

    /**
     * Plain mutable state outside the builder properties: it starts null and changes only through
     * setSelectedDate.
     */
    private SimpleDate selectedDate;


    public SimpleDate getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(SimpleDate selectedDate) {
        this.selectedDate = selectedDate;
    }


    /**
     * Each setter returns DatePickerBuilder for chaining; any null checks or required-value rules
     * belong to the concrete builder that implements these methods.
     */
    public abstract static class DatePickerBuilder extends PageElement.ElementBuilder<DatePickerBuilder, DatePicker4> {
        public abstract DatePickerBuilder yearPicker(NumberPickerValue yearPicker);

        public abstract DatePickerBuilder maxDate(long maxDate);

        public abstract DatePickerBuilder theme(String theme);

        public abstract DatePickerBuilder minDate(long minDate);

        public abstract DatePickerBuilder date(long date);

        public abstract DatePickerBuilder positiveText(TextEntity positiveText);

        public abstract DatePickerBuilder negativeText(TextEntity negativeText);

        public abstract DatePickerBuilder title(TextEntity title);

        public abstract DatePickerBuilder backColor(ColorValue backColor);

        public abstract DatePickerBuilder listener(DateChangeHolder listener);
    }
}
