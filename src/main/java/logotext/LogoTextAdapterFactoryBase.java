/*
 * Static create returns a new LogoTextTypeAdapterFactory as this package's Gson adapter factory.
 */
package logotext;

import com.google.gson.TypeAdapterFactory;

public abstract class LogoTextAdapterFactoryBase implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new LogoTextTypeAdapterFactory();
    }

}
