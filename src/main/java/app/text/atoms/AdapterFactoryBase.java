/*
 * Supplies the package's Gson adapter factory by creating a new ViewTypeAdapterFactory.
 */
package app.text.atoms;

import com.google.gson.TypeAdapterFactory;

abstract class AdapterFactoryBase implements TypeAdapterFactory {
    static TypeAdapterFactory createFactory() {
        return new ViewTypeAdapterFactory();
    }
}
