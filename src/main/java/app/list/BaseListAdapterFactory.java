/*
 * Supplies the list module's Gson adapter factory through one static entry point.
 */
package app.list;

import com.google.gson.TypeAdapterFactory;

public abstract class BaseListAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new ListAdapterFactory();
    }
}
