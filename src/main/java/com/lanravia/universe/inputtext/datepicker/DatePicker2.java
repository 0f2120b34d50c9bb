/*
 * Abstract Gson-mapped model for a date picker element, holding a title and a date text and
 * reporting its choice through Reportable. The selected date is kept in a plain field set by
 * setSelectedDate; reportValue turns it into a string, and reportId reuses the element id.
 */
package com.lanravia.universe.inputtext.datepicker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.color2.Reportable;
import app.target.PageElement;
import com.lanravia.universe.text.TextEntity;

public abstract class DatePicker2 extends PageElement implements Reportable {

    public static DatePickerBuilder builder() {
        return new DateViewer.DateViewerBuilder();
    }

    public static TypeAdapter<DatePicker2> adapter(Gson gson) {
        return PageElement.adapter(new DatePickerItem.DatePickerItemAdapter(gson));
    }

    /**
     * Gson writes the short key "tt" and accepts "title" as an alternate when reading.
     */
    @SerializedName(value = "tt", alternate = {"title"})
    public abstract TextEntity title();

    @SerializedName(value = "d", alternate = {"date"})
    public abstract TextEntity date();

    @Override
    public abstract DatePickerBuilder toBuilder();

    /**
     * This holds the user's choice; it stays null until setSelectedDate is called.
     */
    private SimpleDate selectedDate;

    public SimpleDate getSelectedDate() {
        return selectedDate;
    }

    @Override
    public String reportValue() {
        // With no date chosen the report value is an empty string rather than null; otherwise the
        // value comes from SimpleDate.getEnDate().
        if (selectedDate == null) return "";
        return selectedDate.getEnDate();
    }

    @Override
    public String reportId() {
        return this.id();
    }

    public void setSelectedDate(SimpleDate selectedDate) {
        this.selectedDate = selectedDate;

    }

    public abstract static class DatePickerBuilder extends PageElement.ElementBuilder<DatePickerBuilder, DatePicker2> {
        public abstract DatePickerBuilder title(TextEntity title);

        public abstract DatePickerBuilder date(TextEntity date);
    }
}
