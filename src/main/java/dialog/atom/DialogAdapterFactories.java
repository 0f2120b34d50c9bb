/*
 * Abstract base whose static create() hands Gson the concrete dialog adapter factory.
 */
package dialog.atom;

import com.google.gson.TypeAdapterFactory;

@SuppressWarnings("unused")
public abstract class DialogAdapterFactories implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new DialogAdapterFactory();
    }
}
