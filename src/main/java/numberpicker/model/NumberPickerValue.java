/*
 * Describes one picker element: its range, default, colors, text sizes and optional labels, with
 * Gson names and a builder. As a Reportable, it reports the chosen value as a string under the
 * element id. reportValue() falls back to defaultValue until reportValue(int) records a change,
 * which NumberPickerBinder2 does from its listener.
 */
package numberpicker.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.color2.ColorValue;
import app.color2.Reportable;

import app.target.PageElement;

import java.util.ArrayList;

public abstract class NumberPickerValue extends PageElement implements Reportable {


    public static ValueBuilder builder() {
        return new AbstractNumberPicker.NumberPickerValueBuilder();
    }

    public static TypeAdapter<NumberPickerValue> adapter(Gson gson) {

        return PageElement.adapter(new NumberPickerGsonBase.NumberPickerTypeAdapter(gson));
    }

    @Override
    public abstract ValueBuilder toBuilder();

    //min value
    @SerializedName(
            alternate = "min_value",
            value = "mnv"
    )
    public abstract Integer minValue();


    //max value
    @SerializedName(
            alternate = "max_value",
            value = "mxv"
    )
    public abstract Integer maxValue();


    //Default value
    @SerializedName(
            alternate = "default_value",
            value = "dv"
    )
    public abstract Integer defaultValue();


    //divider color
    @SerializedName(
            alternate = "separator_color",
            value = "sc"
    )
    public abstract ColorValue separatorColor();

    //text color
    @SerializedName(
            alternate = "text_color",
            value = "tc"
    )
    public abstract ColorValue textColor();

    //text size
    @SerializedName(
            alternate = "text_size",
            value = "ts"
    )
    public abstract Float textSize();

    //selected text size
    @SerializedName(
            alternate = "selected_text_size",
            value = "sts"
    )
    public abstract Float selectedTextSize();

    //selected text color
    @SerializedName(
            alternate = "text_color_selected",
            value = "tcs"
    )
    public abstract ColorValue textColorSelected();

    //background color
    @SerializedName(
            alternate = "back_color",
            value = "bc"
    )
    public abstract ColorValue backColor();

    /**
     * These labels are shown in place of the numbers. They may be null, in which case the binder
     * leaves the picker's labels alone.
     */
    @SerializedName(
            alternate = "displayed_values",
            value = "v"
    )
    public abstract ArrayList<String> displayedValues();

    /**
     * Holds the last reported value. It is not one of the builder or JSON properties, and it stays
     * null until the first read or change.
     */
    private String reportedValue;

    @Override
    public String reportValue() {
        // The first call made before any change caches String.valueOf(defaultValue()); for
        // example, a default of 7 gives "7". A null default gives the string "null", because the
        // Integer goes to valueOf(Object). Once cached, the value is kept until reportValue(int)
        // replaces it.
        if (reportedValue == null) {
            reportedValue = String.valueOf(defaultValue());
        }
        return reportedValue;
    }

    /**
     * Report value if picker value changes
     *
     * @param newVal value
     */
    public void reportValue(int newVal) {
        // Overwrites any cached fallback. After reportValue(3), for example, the getter returns
        // "3" even if the default is 7.
        this.reportedValue = String.valueOf(newVal);
    }

    @Override
    public String reportId() {
        // The value is reported under the element's own id, so the key is whatever id this element
        // carries.
        return id();
    }

    public static abstract class ValueBuilder extends ElementBuilder<ValueBuilder, NumberPickerValue> {

        public abstract ValueBuilder minValue(Integer minValue);

        public abstract ValueBuilder maxValue(Integer maxValue);

        public abstract ValueBuilder defaultValue(Integer defaultValue);

        public abstract ValueBuilder separatorColor(ColorValue separatorColor);

        public abstract ValueBuilder textColor(ColorValue textColor);

        public abstract ValueBuilder textSize(Float textSize);

        public abstract ValueBuilder selectedTextSize(Float selectedTextSize);

        public abstract ValueBuilder textColorSelected(ColorValue textColorSelected);

        public abstract ValueBuilder backColor(ColorValue backColor);

        public abstract ValueBuilder displayedValues(ArrayList<String> arrayList);

    }
}
