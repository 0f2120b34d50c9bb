/*
 * Gson factory that returns the static adapters of the element types the conductor atoms use,
 * chosen by the requested raw type.
 */
package atoms;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.basic.ContentElement;
import app.element3.ScreenElement;
import app.menu2.Option;
import app.menu2.OptionItem;

public final class ConductorTypeAdapterFactory extends TypeAdapterFactoryProvider {

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();

        // Checks run in this order with isAssignableFrom, so subclasses match too; a type under
        // both OptionItem and Option would get OptionItem's adapter.
        if (ScreenElement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ScreenElement.adapter(gson);
        }

        if (OptionItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OptionItem.adapter(gson);
        }

        if (ContentElement.ContentElementValue.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContentElement.ContentElementValue.adapter(gson);
        }

        if (Option.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Option.adapter(gson);
        }
        // Null tells Gson this factory does not handle the type, so other factories are tried.
        return null;

    }

}
