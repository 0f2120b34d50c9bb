/*
 * Converts Quiz.Category objects to and from JSON objects with the keys icon, title and color,
 * using Gson's streaming reader and writer. Writing always emits all three keys and uses JSON null
 * for a missing string. Reading starts from per-adapter default values and overwrites only those
 * keys that carry a non-null value. One String adapter serves both directions; it is fetched from
 * the Gson instance when first needed and then cached. The chained default setters must be called
 * before the adapter is used, because each read takes the defaults as its starting values.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class CategoryModel extends CategoryBase {

    CategoryModel(String icon, String title, String color) {
        super(icon, title, color);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Quiz.Category> {
        private final Gson gson;
        /**
         * Looked up lazily and cached; volatile so that an adapter stored by one thread is visible
         * to the others, and a race at worst fetches it more than once.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Starting values for read; they stay null unless a setter is called, and a setter affects
         * only reads that begin after it.
         */
        private String defaultIcon = null;
        private String defaultTitle = null;
        private String defaultColor = null;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Quiz.Category object) throws IOException {
            // A null category is written as a JSON null rather than an empty object, and read
            // turns that null back into a null category.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("icon");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                // The field is copied into a local first, so the null check and the write use the
                // same value even if another thread stores into the field in between.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.icon());
            }
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("color");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.color());
            }
            jsonWriter.endObject();
        }

        @Override
        public Quiz.Category read(JsonReader jsonReader) throws IOException {
            // The null token must be consumed here, or the reader would still be positioned on it
            // when control returns to the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String icon = defaultIcon;
            String title = defaultTitle;
            String color = defaultColor;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, so the field keeps its default:
                // with defaultIcon set to star, {"title":"Math","icon":null} yields icon star,
                // title Math and color equal to defaultColor.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                switch (_name) {
                    case "icon": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        icon = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        title = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "color": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        color = stringAdapter.read(jsonReader);
                        break;
                    }
                    // The value of an unknown key is skipped whole, nested objects included, so
                    // the reader stays aligned on the next name and extra keys do not stop
                    // parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Category(icon, title, color);
        }

    }
}
