package com.lanravia.nargeel.analytics.core;

import com.google.gson.TypeAdapterFactory;

/**
 * Creates {@link com.google.gson.TypeAdapter} for
 * {@link Param} and related models
 */
public abstract class BaseAdapterFactory implements TypeAdapterFactory {

    /**
     * @return a TypeAdapter factory for this module
     */
    public static TypeAdapterFactory create() {
        // Returns a new factory on each call. Register it on a GsonBuilder to get the adapters
        // below.
        return new AnalyticsAdapterFactory();
    }
}
