/*
 * Gson reading and writing for WidgetTabContent, in the same pattern as the WidgetData adapter.
 * The "data" key is handled by whatever adapter Gson gives for WidgetData, and "url" by Gson's
 * String adapter. Writes always emit both keys. Reads start from configurable defaults, keep them
 * for absent or null keys, skip unknown keys and build a ParcelableWidgetTabContent.
 */
package livetracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own. The constructor only forwards both fields to WidgetTabContentBase.
 */
abstract class WidgetTabContentJsonSupport extends WidgetTabContentBase {
    WidgetTabContentJsonSupport(WidgetData data, String contentUrl) {
        super(data, contentUrl);
    }

    /**
     * WidgetTabContent.adapter hands this out. Its only mutable state is the cached adapters and
     * the two defaults.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<WidgetTabContent> {
        /**
         * Adapters are fetched from Gson on first use and cached. A race between threads only
         * fetches one twice.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<WidgetData> dataAdapter;
        private WidgetData defaultData = null;
        private String defaultContentUrl = null;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, WidgetTabContent object) throws IOException {
            // A null object is written as a bare JSON null, which read turns back into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("data");
            if (object.data() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<WidgetData> adapter = dataAdapter;
                if (adapter == null) {
                    dataAdapter = adapter = gson.getAdapter(WidgetData.class);
                }
                adapter.write(writer, object.data());
            }
            // The field contentUrl goes under the key "url", which read must match. For data D and
            // a null contentUrl the output is {"data":D,"url":null}.
            writer.name("url");
            if (object.contentUrl() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(writer, object.contentUrl());
            }
            writer.endObject();
        }

        @Override
        public WidgetTabContent read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            WidgetData data = defaultData;
            String contentUrl = defaultContentUrl;
            // Order of keys is irrelevant. For a repeated key the last non-null value wins.
            while (reader.hasNext()) {
                String name = reader.nextName();
                // The null is consumed here so it never overwrites a default.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name) {
                    case "data": {
                        TypeAdapter<WidgetData> adapter = dataAdapter;
                        if (adapter == null) {
                            dataAdapter = adapter = gson.getAdapter(WidgetData.class);
                        }
                        data = adapter.read(reader);
                        break;
                    }
                    case "url": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = gson.getAdapter(String.class);
                        }
                        contentUrl = adapter.read(reader);
                        break;
                    }
                    default:
                        // Skips unknown keys, including whole nested values, so the reader stays
                        // positioned for the next name.
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Gives the same concrete type as WidgetTabContentBase.Builder.build(), even when both
            // fields are null.
            return new ParcelableWidgetTabContent(data, contentUrl);
        }

        /**
         * Affects only later reads. Returns this for chaining.
         */
        public GsonTypeAdapter setDefaultData(WidgetData defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        /**
         * The default is stored as a reference, so every later read without a usable "url" returns
         * this same string.
         */
        public GsonTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }
    }


}
