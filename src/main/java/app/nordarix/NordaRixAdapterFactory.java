package app.nordarix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.nordarix.NordaRix;

public final class NordaRixAdapterFactory extends AdapterFactoryProvider {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // isAssignableFrom also matches subclasses of NordaRix. Returning null lets Gson try the
        // next registered factory.
        if (NordaRix.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) NordaRix.adapter(gson);
        }
        return null;
    }

}
