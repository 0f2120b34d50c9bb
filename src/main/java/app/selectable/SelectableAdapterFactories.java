/*
 * Supplies the selectable-list Gson adapter factory through a static create method.
 */
package app.selectable;

import com.google.gson.TypeAdapterFactory;

public abstract class SelectableAdapterFactories implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new SelectableAdapterFactory();
    }
}
