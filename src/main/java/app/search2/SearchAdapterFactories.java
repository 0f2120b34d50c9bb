/*
 * Supplies the search Gson adapter factory through a static create method.
 */
package app.search2;

import com.google.gson.TypeAdapterFactory;

public abstract class SearchAdapterFactories implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new SearchAdapterFactory();
    }
}
