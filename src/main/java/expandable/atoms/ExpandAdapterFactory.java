/*
 * Offers a static entry point that returns a new ExpandTypeAdapterFactory as a Gson
 * TypeAdapterFactory.
 */
package expandable.atoms;

public abstract class ExpandAdapterFactory implements com.google.gson.TypeAdapterFactory {
    public static com.google.gson.TypeAdapterFactory create() {
        return new ExpandTypeAdapterFactory();
    }
}
