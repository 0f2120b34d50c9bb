/*
 * Base type for view backgrounds that apply themselves to a View and travel through Parcels and
 * Gson. The serializer writes an instance by its runtime class, and the deserializer picks
 * BackColor or GradientBackground from the JSON keys before handing off to Gson.
 */
package app.color2;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class Background implements Parcelable {

    /**
     * Returns its argument unchanged; the bound only checks at compile time that the adapter
     * handles some Background type.
     */
    protected static <T extends TypeAdapter<? extends Background>> T adapter(T delegate) {
        return delegate;
    }

    public abstract void create(View view, Drawable oldDrawable);

    public static class BackgroundSerializer<T extends Background>
            implements JsonSerializer<T> {

        @Override
        public JsonElement serialize(T src,
                                     Type typeOfSrc,
                                     JsonSerializationContext context) {
            // Passing the runtime class rather than typeOfSrc makes Gson choose the concrete
            // type's adapter, so subclass fields are written.
            return context.serialize(src, src.getClass());
        }
    }

    public static class BackgroundDeserializer<T extends Background>
            implements JsonDeserializer<T> {

        @Override
        public T deserialize(JsonElement json,
                             Type typeOfT,
                             JsonDeserializationContext context)
                throws JsonParseException {
            // Dispatch is by top-level key: an object with a key containing "hex" is read as
            // BackColor. Everything else is read as GradientBackground.
            if (json.isJsonObject()) {
                // Keys are matched by substring, so "hexColor" also selects BackColor; for example
                // {"hex":"#fff"} gives BackColor, while {"o":"left_right"} falls through.
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    if (entry.getKey().contains("hex")) {
                        return context.deserialize(json, BackColor.class);
                    }
                }
            }

            return context.deserialize(json, GradientBackground.class);

        }
    }

}
