/*
 * Gson type adapter factory for the selectable-list models: Radio types get Radio.adapter(gson),
 * ChoiceModel types get ChoiceModel.adapter(gson), and others get null so Gson moves on.
 */
package app.selectable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.listdialog.ChoiceModel;
import radio.Radio;

public final class SelectableAdapterFactory extends SelectableAdapterFactories {

    @Override
    public <T> TypeAdapter<T> create(
            Gson gson,
            TypeToken<T> type) {
        Class<? super T> nonGenericType = type.getRawType();
        TypeAdapter<T> adapter = null;
        // Radio is checked first, so a type assignable to both gets the Radio adapter.
        if(Radio.class.isAssignableFrom(nonGenericType)) {
            adapter = (TypeAdapter<T>) Radio.adapter(gson);
        } else if (ChoiceModel.class.isAssignableFrom(nonGenericType)) {
            adapter = (TypeAdapter<T>) ChoiceModel.adapter(gson);
        }
        return adapter;
    }

}
