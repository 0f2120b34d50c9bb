/*
 * Exposes one static entry point that returns the comment Gson adapter factory.
 */
package app.comment4;

import com.google.gson.TypeAdapterFactory;

public abstract class AdapterFactories implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new CommentTypeAdapterFactory();
    }

}
