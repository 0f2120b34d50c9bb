/*
 * Matches each requested type against Action, then UploadImage, including their subtypes, and
 * returns that type's own adapter. Other types get null, so Gson tries its next factory.
 */
package picimage;

import app.action.Action;
import app.action.UploadImage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class ModelAdapterFactory
        extends AdapterFactories {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (Action.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Action.adapter(gson);
        }
        if (UploadImage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UploadImage.adapter1(gson);
        }
        return null;
    }
}
