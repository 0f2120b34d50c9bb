/*
 * Hands out the slider Gson factory: create always returns a new SliderTypeAdapterFactory.
 */
package app.slider;

import com.google.gson.TypeAdapterFactory;

public abstract class AdapterFactoryBase implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new SliderTypeAdapterFactory();
    }
}
