/*
 * Gives Gson the factory for the image action and upload types.
 */
package picimage;

import com.google.gson.TypeAdapterFactory;

public abstract class AdapterFactories implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new ModelAdapterFactory();
    }
}
