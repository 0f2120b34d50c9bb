/*
 * Picks a Gson type adapter by testing the requested raw type against a fixed list of element
 * types and returning that type's own adapter. Any other type gets null, which tells Gson this
 * factory does not handle it and lets it try its other factories.
 */
package app.factory2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.lanravia.nargeel.analytics.core.Param;

import app.element4.BasicElement;
import app.element4.TitledElement;
import app.element4.UrlElement;
import target.Target2;
import com.google.gson.reflect.TypeToken;

public final class AdapterFactoryImpl extends AdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        final Class<? super T> rawType = typeToken.getRawType();
        // The checks run top to bottom, so a class assignable to more than one listed type gets
        // the adapter of the first match.
        if (Param.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Param.adapter(gson);
        }
        if (BasicElement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BasicElement.adapter(gson);
        }
        if (TitledElement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TitledElement.adapter(gson);
        }
        if (UrlElement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UrlElement.adapter(gson);
        }
        if (SelfUpdate.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SelfUpdate.adapter(gson);
        }
        if (SelfUpdate.Store.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SelfUpdate.Store.adapter(gson);
        }
        if (Target2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Target2.adapter(gson);
        }
        return null;
    }
}
