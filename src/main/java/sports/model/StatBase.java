/*
 * Gson TypeAdapter for Player2.Stat that writes and reads title and value keys and builds a
 * TitleValue when reading. One String adapter is fetched lazily from Gson, cached in a volatile
 * field, and shared by both keys and both directions. Defaults set through the chained setters
 * fill in any key that is missing or JSON null.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class StatBase extends AutoKeyValue {

    /**
     * Passes both values unchanged to AutoKeyValue.
     */
    StatBase(String title, String value) {
        super(title, value);
    }


    public static final class StatTypeAdapter extends TypeAdapter<Player2.Stat> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private String defaultTitle = null;
        private String defaultValue = null;

        public StatTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings({"for", "unchecked"})
        public void write(JsonWriter writer, Player2.Stat object) throws IOException {
            // A null stat becomes JSON null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("title");
            // A null field is written as an explicit null, so both keys always appear.
            if (object.title() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.title());
            }
            writer.name("value");
            if (object.value() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.value());
            }
            writer.endObject();
        }

        @Override
        @SuppressWarnings({"for", "unchecked"})
        public Player2.Stat read(JsonReader reader) throws IOException {
            // A top-level JSON null returns null without building a TitleValue.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String title = defaultTitle;
            String value = defaultValue;

            while (reader.hasNext()) {
                String upperMember = reader.nextName();
                // Null members keep the default: {"title":"Goals","value":null} with default value
                // "0" gives TitleValue("Goals","0").
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (upperMember) {
                    case "title":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        title = stringAdapter.read(reader);
                        break;
                    case "value":
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
                        }
                        value = stringAdapter2.read(reader);
                        break;
                    default:
                        // Unknown keys are skipped so extra fields do not break parsing.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // Both values are passed as read, so {} with no defaults set passes null for each.
            return new TitleValue(title, value);
        }
        /**
         * Returns this for chaining; applies only to reads made after it.
         */
        public StatTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }
        public StatTypeAdapter setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

    }

}
