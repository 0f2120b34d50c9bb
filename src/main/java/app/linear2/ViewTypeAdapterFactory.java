/*
 * Gson factory that gives Frame and LinearElement types their own adapters, built with the Gson
 * passed in.
 */
package app.linear2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.frame.Frame;

import app.linear.LinearElement;

public final class ViewTypeAdapterFactory extends AdapterFactories {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> rawType = type.getRawType();
        // isAssignableFrom also matches subclasses; returning null lets Gson fall back to its
        // other factories for every remaining type.
        if (Frame.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Frame.adapter(gson);
        else if (LinearElement.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LinearElement.adapter(gson);
        else
            return null;
    }
}
