/*
 * Gson factory that picks adapters for slider types: SliderSize and Slider subclasses get their
 * own adapters, and other types get null.
 */
package app.slider;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.slider.Slider;
import com.lanravia.universe.slider.SliderSize;

public final class SliderTypeAdapterFactory extends AdapterFactoryBase {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // SliderSize is checked first, so a type assignable to both gets the SliderSize adapter.
        // Returning null lets Gson go on to other factories.
        if (SliderSize.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) SliderSize.adapter(gson);
        else if (Slider.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Slider.adapter(gson);
        else
            return null;
    }
}
