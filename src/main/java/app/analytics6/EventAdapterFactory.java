package app.analytics6;

/**
 * Factory to assist creation of TypeAdapters for events.
 */
public abstract class EventAdapterFactory implements com.google.gson.TypeAdapterFactory {
    /**
     * Returns the factory implementation.
     */
    public static com.google.gson.TypeAdapterFactory create() {
        // Each call returns a new factory instance.
        return new EventAdapterFactoryImpl();
    }
}
