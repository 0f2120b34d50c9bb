/*
 * Supplies the button Gson factory: create returns a new ButtonTypeAdapterFactory each call.
 */
package app.button.registry;

import com.google.gson.TypeAdapterFactory;

public abstract class TypeAdapterFactoryBase implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new ButtonTypeAdapterFactory();
    }
}
