/*
 * Supplies Gson with type adapters for the dialog, loading and dialog-config models. create checks
 * the requested raw type against each model class in turn and returns that class's own adapter.
 * The checks run in a fixed order and the first assignable match wins.
 */
package dialog.atom;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.dialog2.BasicDialog;
import app.dialog3.DialogModel;
import app.loading.LoadingModel;
import dialog.DialogConfig;

@SuppressWarnings("unused")
public final class DialogAdapterFactory extends DialogAdapterFactories {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The raw type lets subclasses of a model class match through isAssignableFrom as well as
        // the class itself.
        Class<? super T> rawClz = type.getRawType();
        if (BasicDialog.class.isAssignableFrom(rawClz)) {
            return (TypeAdapter<T>) BasicDialog.adapter(gson);
        }
        if (DialogModel.class.isAssignableFrom(rawClz)) {
            return (TypeAdapter<T>) DialogModel.adapter(gson);
        }
        if (LoadingModel.class.isAssignableFrom(rawClz)) {
            return (TypeAdapter<T>) LoadingModel.adapter(gson);
        }
        if (DialogConfig.class.isAssignableFrom(rawClz)) {
            return (TypeAdapter<T>) DialogConfig.adapter(gson);
        }
        if(DialogConfig.Button.class.isAssignableFrom(rawClz)) {
            return (TypeAdapter<T>) DialogConfig.Button.adapter(gson);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
        // other registered factories.
        return null;
    }

}
