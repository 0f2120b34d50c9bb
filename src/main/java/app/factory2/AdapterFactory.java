/*
 * Exposes a static entry point that returns the concrete Gson adapter factory.
 */
package app.factory2;

import com.google.gson.TypeAdapterFactory;

public abstract class AdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AdapterFactoryImpl();
    }
}
