/*
 * Supplies the Gson type adapter factory that the BucketRow module registers.
 */
package app.bucketrow;

import com.google.gson.TypeAdapterFactory;

abstract class AdapterFactoryProvider implements TypeAdapterFactory {
    static TypeAdapterFactory createAdapterFactory(){
        return new BucketRowAdapterFactory();
    }
}
