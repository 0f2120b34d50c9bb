/*
 * Gives Gson the factory for the SMS registration and timer types.
 */
package registersms;

import com.google.gson.TypeAdapterFactory;

public abstract class RegisterSmsAdapterFactories implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new RegisterSmsAdapterFactory();
    }
}
