/*
 * Static entry point that returns a new SpaceTypeAdapterFactory as a Gson TypeAdapterFactory.
 */
package app.space.divider;

import com.google.gson.TypeAdapterFactory;

abstract class SpaceAdapterFactoryBase implements TypeAdapterFactory {

    static TypeAdapterFactory newAdapterFactory() {
        return new SpaceTypeAdapterFactory();
    }
}
