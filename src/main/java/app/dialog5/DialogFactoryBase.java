/*
 * Hands out the Gson adapter factory for the dialog model classes.
 */
package app.dialog5;

import com.google.gson.TypeAdapterFactory;

abstract class DialogFactoryBase implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new DialogTypeAdapterFactory();
    }

}
