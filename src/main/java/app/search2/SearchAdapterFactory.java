/*
 * Gson type adapter factory that serves SearchModel and its subtypes with
 * SearchModel.adapter(gson) and declines every other type.
 */
package app.search2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.search_search.search.SearchModel;

public final class SearchAdapterFactory extends SearchAdapterFactories {

    @Override
    public <T> TypeAdapter<T> create(
            Gson gson,
            TypeToken<T> type) {
        Class<? super T> nonGenericType = type.getRawType();
        TypeAdapter<T> adapter = null;
        if(SearchModel.class.isAssignableFrom(nonGenericType)) {
            adapter = (TypeAdapter<T>) SearchModel.adapter(gson);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson tries the next
        // registered factory.
        return adapter;
    }

}
