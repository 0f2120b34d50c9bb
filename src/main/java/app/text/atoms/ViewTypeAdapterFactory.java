/*
 * Gives Gson a type adapter for the text entity types used by the text atoms, chosen by the
 * requested raw type. Each check uses isAssignableFrom, so a subclass of a listed class gets that
 * class's adapter. The checks run top to bottom and the first match wins. A null return is Gson's
 * signal that this factory does not handle the type, and Gson then tries its other factories.
 */
package app.text.atoms;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.text.Rect2;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.text.tagview.TagView2;

import app.text.element.DrawableText;
import app.text2.Text2;
import app.text2drawable.Text2Drawable;
import app.text2logo.Text2Logo;
import text2percent.Text2Percent;

final class ViewTypeAdapterFactory extends AdapterFactoryBase {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        // Generic arguments are dropped, so only the erased class decides which adapter is
        // returned.
        final Class<? super T> rawType = type.getRawType();
        if(DrawableText.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DrawableText.adapter(gson);
        }

        if(Rect2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Rect2.adapter(gson);
        }

        if(TagView2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TagView2.adapter(gson);
        }

        if(TextEntity.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TextEntity.adapter(gson);
        }

        if(Text2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Text2.adapter(gson);
        }

        if(Text2Drawable.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Text2Drawable.adapter(gson);
        }

        if(Text2Logo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Text2Logo.adapter(gson);
        }

        if(Text2Percent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Text2Percent.adapter(gson);
        }

        return null;
    }
}
