/*
 * Pushes a NumberPickerValue's range, current value, colors and optional labels into a
 * NumberPickerView, and records later user changes back into that value. create finds the required
 * picker view inside a root view and builds the binder through the builder. bind is then called
 * with the value to display.
 */
package numberpicker.model;

import android.view.View;

import com.lanravia.universe.inputtext.AdSlotImpl;
import com.lanravia.universe.inputtext.NumberPickerView;

import app.binder.Binder2;

import app.factory2.ViewUtils;

import java.util.ArrayList;

public abstract class NumberPickerBinder2 implements Binder2<NumberPickerValue> {
    public static NumberPickerBinder2 create(View v) {
        return builder().view(v).vPicker(ViewUtils.findRequired(v, AdSlotImpl.IdText.np_picker)).build();
    }

    public static BinderBuilder builder() {
        return new NumberPickerBinder.NumberPickerBinderBuilder();
    }

    public abstract NumberPickerView vPicker();


    @Override
    public void bind(final NumberPickerValue value) {
        // When ViewUtils.gone returns true for the root view and value, bind returns here and the
        // picker is left untouched.
        if (ViewUtils.gone(view(), value)) return;
        vPicker().setMaxValue(value.maxValue());
        vPicker().setMinValue(value.minValue());
        vPicker().setValue(value.defaultValue());
        vPicker().setDividerColor(value.separatorColor().color());

        vPicker().setTextColor(value.textColor().color());

        vPicker().setSelectedTextColor(value.textColorSelected().color());

        vPicker().setBackgroundColor(value.backColor().color());
        ArrayList<String> arrayList = value.displayedValues();

        // The labels are optional. When they are null, setDisplayedValues is not called, so the
        // picker keeps any labels it already had.
        if (arrayList != null) {
            String[] displayedValues = new String[arrayList.size()];
            arrayList.toArray(displayedValues);
            vPicker().setDisplayedValues(displayedValues);
        }

        // Each bind installs a fresh listener that stores the new position in this value, so a
        // later reportValue() returns it.
        vPicker().setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                value.reportValue(newVal);
            }
        });
    }

    public abstract static class BinderBuilder extends Binder2.BinderBuilder<BinderBuilder, NumberPickerBinder2> {
        public abstract BinderBuilder vPicker(NumberPickerView vPicker);
    }


}
