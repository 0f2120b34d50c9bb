/*
 * Gson factory that returns the own adapters of LoadingDialog and DialogLogo, subclasses included,
 * and returns null for any other type, so that Gson falls through to its other factories.
 */
package app.dialog5;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.olddialog.dialoglogo.DialogLogo;

import app.loading2.LoadingDialog;
import com.google.gson.reflect.TypeToken;

final class DialogTypeAdapterFactory extends DialogFactoryBase {
    @SuppressWarnings("unchecked")



    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // isAssignableFrom also matches subclasses of LoadingDialog, and they get the same
        // adapter.
        if (LoadingDialog.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) LoadingDialog.adapter(gson);
        }

        if (DialogLogo.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) DialogLogo.adapter(gson);
        }




        return null;
    }
}
