/*
 * Converts stats made of three optional strings (title, value and type) to and from JSON through a
 * Gson TypeAdapter for ChannelItem.Stat. Writing emits the keys in title, value, type order and
 * sends null fields to nullValue(). Reading starts from settable defaults, null unless set, fills
 * in the keys it finds and returns a LiveCoverage. One String adapter, fetched from Gson on first
 * use, serves all three fields.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TitledValue extends Stat {

    TitledValue(String title, String value, String type) {
        super(title, value, type);
    }

    public static final class TitledValueTypeAdapter extends TypeAdapter<ChannelItem.Stat> {

        private final Gson gson;
        /**
         * Cached lazily and shared by the three fields. It is volatile so the stored adapter is
         * visible across threads, and a race on first use only looks it up twice.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private String defaultTitle = null;
        private String defaultValue = null;
        private String defaultType = null;

        public TitledValueTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ChannelItem.Stat object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            // Null strings skip the String adapter and go straight to nullValue(). Whether the key
            // then appears in the output depends on the writer's null-serialization setting.
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tempAdapter = stringAdapter;
                if (tempAdapter == null) {
                    tempAdapter = gson.getAdapter(String.class);
                    stringAdapter = tempAdapter;
                }
                tempAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("value");
            if (object.value() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tempAdapter = stringAdapter;
                if (tempAdapter == null) {
                    tempAdapter = gson.getAdapter(String.class);
                    stringAdapter = tempAdapter;
                }
                tempAdapter.write(jsonWriter, object.value());
            }
            jsonWriter.name("type");
            if (object.type() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tempAdapter = stringAdapter;
                if (tempAdapter == null) {
                    tempAdapter = gson.getAdapter(String.class);
                    stringAdapter = tempAdapter;
                }
                tempAdapter.write(jsonWriter, object.type());
            }
            jsonWriter.endObject();
        }

        @Override
        public ChannelItem.Stat read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Absent keys keep these defaults. For example,
            // {"title":"Shots","value":null,"extra":1} gives title "Shots" and leaves value and
            // type at their defaults, because the null is consumed and "extra" is skipped.
            String title = defaultTitle;
            String value = defaultValue;
            String type = defaultType;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value never overrides a default, so a default of "-" set through
                // setDefaultValue survives {"value":null}.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "title": {
                        TypeAdapter<String> tempAdapter = stringAdapter;
                        if (tempAdapter == null) {
                            tempAdapter = gson.getAdapter(String.class);
                            stringAdapter = tempAdapter;
                        }
                        title = tempAdapter.read(jsonReader);
                        continue;
                    }
                    case "value": {
                        TypeAdapter<String> tempAdapter = stringAdapter;
                        if (tempAdapter == null) {
                            tempAdapter = gson.getAdapter(String.class);
                            stringAdapter = tempAdapter;
                        }
                        value = tempAdapter.read(jsonReader);
                        continue;
                    }
                    case "type": {
                        TypeAdapter<String> tempAdapter = stringAdapter;
                        if (tempAdapter == null) {
                            tempAdapter = gson.getAdapter(String.class);
                            stringAdapter = tempAdapter;
                        }
                        type = tempAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole, and the loop continues until the object
                    // ends.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Returns a LiveCoverage holding the three strings as read. Any of them may be null
            // when neither the JSON nor a default supplied a value.
            return new LiveCoverage(title, value, type);
        }

        /**
         * Each setter returns this adapter for chaining and changes only the starting values of
         * later reads. Writing is unaffected.
         */
        public TitledValueTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public TitledValueTypeAdapter setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public TitledValueTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }
    }
}
