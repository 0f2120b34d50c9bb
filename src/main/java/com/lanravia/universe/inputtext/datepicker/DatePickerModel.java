/*
 * Describes a date picker page element read from JSON through Gson: each property has a short key
 * and a longer alternate, and adapter() wraps a DatePickerValueAdapter in PageElement's adapter to
 * read and write it. Values come through the builder, while the user's chosen date sits in a
 * separate mutable field.
 */
package com.lanravia.universe.inputtext.datepicker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.target.PageElement;

public abstract class DatePickerModel extends PageElement {
    public static DatePickerModelBuilder builder() { return new AutoValue_GregorianDatePicker.Builder();
    }

    /**
     * Builds the Gson type adapter by handing a DatePickerValueAdapter for the given Gson to
     * PageElement.adapter.
     */
    public static TypeAdapter<DatePickerModel> adapter(final Gson gson) {
        return PageElement.adapter(new DatePickerValueBase.DatePickerValueAdapter(gson));
    }

    /**
     * Gson writes the short key and on reading accepts either it or the alternate, so both "d" and
     * "date" fill this property.
     */
    @SerializedName(value = "d",alternate = "date")
    public abstract long date();

    @SerializedName(value = "mad",alternate = "max_date")
    public abstract long maxDate();

    @SerializedName(value = "mid",alternate = "min_date")
    public abstract long minDate();

    @SerializedName(value = "pt",alternate = "positive_text")
    public abstract TextEntity positiveText();

    @SerializedName(value = "nt",alternate = "negative_text")
    public abstract TextEntity negativeText();

    @SerializedName(value = "b",alternate = "back_color")
    public abstract ColorValue backColor();

    @SerializedName(value = "th",alternate = "theme")
    public abstract String theme();

    @SerializedName(value = "tt",alternate = "title")
    public abstract TextEntity title();

    /**
     * Unlike the other properties, the listener carries no serialized name.
     */
    public abstract DateChangeHolder listener();






    @Override
    public abstract DatePickerModelBuilder toBuilder();

    public abstract static class DatePickerModelBuilder extends ElementBuilder<DatePickerModelBuilder, DatePickerModel> {

        public abstract DatePickerModelBuilder date(long date);

        public abstract DatePickerModelBuilder maxDate(long maxDate);

        public abstract DatePickerModelBuilder minDate(long minDate);

        public abstract DatePickerModelBuilder positiveText(TextEntity positiveText);

        public abstract DatePickerModelBuilder negativeText(TextEntity negativeText);

        public abstract DatePickerModelBuilder backColor(ColorValue backColor);

        public abstract DatePickerModelBuilder theme(String theme);

        public abstract DatePickerModelBuilder title(TextEntity title);

        public abstract DatePickerModelBuilder listener(DateChangeHolder listener);






    }

    /**
     * Not a builder property: it is changed in place through the setter and read back by callers,
     * and stays null until set.
     */
    private SimpleDate selectedDate;

    public SimpleDate getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(SimpleDate selectedDate) {
        this.selectedDate = selectedDate;
    }
}
