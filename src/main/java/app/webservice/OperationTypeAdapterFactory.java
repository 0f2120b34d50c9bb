/*
 * Gson factory that returns WebserviceElement's own adapter for that type or any subtype, and
 * returns null for all other types so Gson moves on to its remaining factories.
 */
package app.webservice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.operation.WebserviceElement;

final class OperationTypeAdapterFactory extends WebserviceFactoryBase {
    @SuppressWarnings("unchecked")



    @Override
    public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        if (WebserviceElement.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WebserviceElement.adapter(gson);
        }

        return null;
    }
}
