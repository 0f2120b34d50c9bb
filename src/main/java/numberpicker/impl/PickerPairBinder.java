/*
 * Binds a PickerPairModel onto two number pickers found in one layout. create looks up the start
 * and end picker views by id, wraps each one in its own NumberPickerBinder2, and assembles both
 * with the root view into a PickerPairBinder. bind then passes the model's start and end values to
 * the matching child binder.
 */
package numberpicker.impl;

import android.view.View;

import com.lanravia.universe.inputtext.NumberPickerView;
import com.lanravia.universe.inputtext.R;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import numberpicker.model.NumberPickerBinder2;

public abstract class PickerPairBinder implements Binder2<PickerPairModel> {


    public abstract NumberPickerBinder2 startNumberPicker();

    public abstract NumberPickerBinder2 endNumberPicker();

    public static PickerPairBinder create(View view) {

        // the picker view itself serves as both the root view and the picker of each binder
        NumberPickerBinder2 startNumberPickerBinder = NumberPickerBinder2.builder()
                .view(ViewUtils.findRequired(view, R.id.np_start_picker))
                .vPicker((NumberPickerView) ViewUtils.findRequired(view, R.id.np_start_picker))
                .build();

        NumberPickerBinder2 endNumberPickerBinder = NumberPickerBinder2.builder()
                .view(ViewUtils.findRequired(view, R.id.np_end_picker))
                .vPicker((NumberPickerView) ViewUtils.findRequired(view, R.id.np_end_picker))
                .build();


        return PickerPairBinder.builder()
                .view(view)
                .startNumberPicker(startNumberPickerBinder)
                .endNumberPicker(endNumberPickerBinder)
                .build();
    }

    public static Builder builder() {
        // The concrete builder comes from NumberPickerBinderImpl, and its chained setters return
        // the abstract Builder type declared below.
        return new NumberPickerBinderImpl.BinderImplBuilder();
    }

    @Override
    public void bind(PickerPairModel model) {

        // When ViewUtils.gone returns true for the root view and model, both child binds are
        // skipped.
        if (ViewUtils.gone(view(), model)) return;

        // Start and end are bound independently, and each child binder receives only its own half
        // of the model.
        startNumberPicker().bind(model.startPicker());
        endNumberPicker().bind(model.endPicker());

    }


    public abstract static class Builder extends Binder2.BinderBuilder<Builder, PickerPairBinder> {

        public abstract Builder startNumberPicker(NumberPickerBinder2 picker);

        public abstract Builder endNumberPicker(NumberPickerBinder2 picker);


    }
}
