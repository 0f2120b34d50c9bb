/*
 * Gives Gson the adapters for three model types: the raw type is tested against ExpandableElement,
 * ExpandItem and ExpandTextModel in that order, subclasses included, and each match returns that
 * class's own adapter(gson).
 */
package expandable.atoms;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.expandableelement.expandtext.ExpandTextModel;
import app.expand.ExpandableElement;
import expandable.ExpandItem;

public final class ExpandTypeAdapterFactory extends ExpandAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final com.google.gson.Gson gson, final TypeToken<T> typeToken) {
        final Class<T> clazz = (Class<T>) typeToken.getRawType();
        if (ExpandableElement.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) ExpandableElement.adapter(gson);
        } else if (ExpandItem.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) ExpandItem.adapter(gson);
        } else if (ExpandTextModel.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) com.lanravia.universe.expandableelement.expandtext.ExpandTextModel.adapter(gson);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson moves on to
        // other factories.
        return null;
    }
}
