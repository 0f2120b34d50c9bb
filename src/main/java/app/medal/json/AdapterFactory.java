/*
 * Supplies a new MedalAdapterFactory as the Gson adapter factory.
 */
package app.medal.json;

import com.google.gson.TypeAdapterFactory;

public abstract class AdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new MedalAdapterFactory();
    }
}
