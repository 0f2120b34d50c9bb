/*
 * Gson factory that picks an adapter by the requested raw type. It checks ImageSize, ImageSpec,
 * ImageSpec.Placeholder, ImageSpec.Size and ImageModel in that order and returns that class's
 * static adapter. For any other type it returns null, so Gson moves on to its other factories.
 */
package imageglide;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageSpec;

import app.image.ImageModel;
import com.google.gson.reflect.TypeToken;

public final class ImageTypeAdapterFactory extends ImageAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also matches subclasses, so the first check that passes wins. For
        // example, any ImageSpec subtype receives ImageSpec.adapter.
        if (ImageSize.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImageSize.adapter(gson);
        }
        if (ImageSpec.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImageSpec.adapter(gson);
        }
        if (ImageSpec.Placeholder.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImageSpec.Placeholder.adapter(gson);
        }
        if (ImageSpec.Size.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImageSpec.Size.adapter(gson);
        }
        if (ImageModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImageModel.adapter(gson);
        }
        return null;
    }
}
