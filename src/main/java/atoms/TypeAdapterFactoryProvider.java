/*
 * Abstract Gson factory type whose static create returns the ConductorTypeAdapterFactory used by
 * ConductorAtoms.
 */
package atoms;

import com.google.gson.TypeAdapterFactory;

public abstract class TypeAdapterFactoryProvider implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new ConductorTypeAdapterFactory();
    }


}
