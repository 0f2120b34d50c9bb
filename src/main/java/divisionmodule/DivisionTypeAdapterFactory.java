/*
 * Gson type adapter factory that hands out the adapters each type supplies through its own static
 * method.
 */
package divisionmodule;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.icon.TabStyle;
import com.lanravia.universe.division.local.Division;

public final class DivisionTypeAdapterFactory extends BaseTypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also matches subclasses; checks run in this order, so TabStyle wins
        // over any later match.
        if (TabStyle.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TabStyle.adapter(gson);
        } else if (TabStyle.StyleIcon.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TabStyle.StyleIcon.adapter(gson);
        } else if (Division.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Division.adapter(gson);
        }
        return null;
    }
}
