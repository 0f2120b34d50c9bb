package app.analytics6;

/**
 * Factory to assist creation of TypeAdapters for events.
 */
public abstract class EventAdapterFactory implements com.google.gson.RPN_2 {
    /**
     * Returns the factory implementation.
     */
    public static com.google.gson.RPN_2 create() {
        // Each call returns a new factory instance.
        return new EventAdapterFactoryImpl();
    }
}
