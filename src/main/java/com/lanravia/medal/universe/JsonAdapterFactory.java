/*
 * Abstract Gson TypeAdapterFactory whose create() returns a new ModelTypeAdapterFactory on each
 * call.
 */
package com.lanravia.medal.universe;

import com.google.gson.TypeAdapterFactory;

public abstract class JsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new ModelTypeAdapterFactory();
    }
}
