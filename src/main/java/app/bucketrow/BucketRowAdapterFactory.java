package app.bucketrow;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.bucketrow.BucketRow;

public final class BucketRowAdapterFactory extends AdapterFactoryProvider {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // isAssignableFrom also matches subclasses of BucketRow. Returning null lets Gson try the
        // next registered factory.
        if (BucketRow.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) BucketRow.adapter(gson);
        }
        return null;
    }

}
