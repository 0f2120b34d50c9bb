package app.analytics6;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Hands Gson the adapter of each event class of this package (the class itself or any subclass
 * of it asked for), and null for every other type so Gson keeps looking.
 */
final class EventAdapterFactoryImpl extends EventAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (CustomEvent2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomEvent2.adapter(gson);
        } else if (ContentViewEvent2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContentViewEvent2.adapter(gson);
        } else if (ScreenViewEvent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ScreenViewEvent.adapter(gson);
        } else if (ContentEvent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContentEvent.adapter(gson);
        } else if (FirebaseEvent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FirebaseEvent.adapter(gson);
        }
        return null;
    }
}
