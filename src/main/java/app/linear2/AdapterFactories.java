/*
 * Base Gson factory type whose static helper returns a new ViewTypeAdapterFactory.
 */
package app.linear2;

import com.google.gson.TypeAdapterFactory;

public abstract class AdapterFactories implements TypeAdapterFactory {
    static TypeAdapterFactory createAdapterFactory() {
        return new ViewTypeAdapterFactory();
    }
}
