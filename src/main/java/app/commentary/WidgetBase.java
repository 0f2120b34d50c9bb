/*
 * Adds JSON reading and writing to the widget hierarchy through WidgetTypeAdapter, which writes
 * the URL under "widget_url" and reads it from either "widget_url" or "widget". Read results are
 * always SimpleWidget instances, and a widget with no URL in the JSON falls back to a default set
 * with setDefaultWidgetUrl.
 */
package app.commentary;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class WidgetBase extends AbstractWidget {

    WidgetBase(String widgetUrl) {
        super(widgetUrl);
    }

    /**
     * The type adapter for {@link Widget}.
     */
    public static final class WidgetTypeAdapter extends TypeAdapter<Widget> {

        private final Gson gson;
        /**
         * Looked up from gson on first use and then reused; volatile makes the cached adapter
         * visible across threads.
         */
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * Used as the URL when the JSON object has no non-null URL key; it starts null.
         */
        private String defaultWidgetUrl = null;

        public WidgetTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Widget value) throws IOException {
            if (value == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("widget_url");
            // A Widget whose widgetUrl() returns null is written as "widget_url": null rather than
            // being dropped.
            if (value.widgetUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, value.widgetUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public Widget read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String widgetUrl = defaultWidgetUrl;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped for every key, so {"widget_url": null} leaves widgetUrl
                // at its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "widget":
                    case "widget_url":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // When both keys appear, the later one wins:
                        // {"widget":"a","widget_url":"b"} gives "b".
                        widgetUrl = stringAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // If no URL was found and no default was set, widgetUrl is null and this constructor
            // throws NullPointerException.
            return new SimpleWidget(widgetUrl);
        }

        public WidgetTypeAdapter setDefaultWidgetUrl(String defaultWidgetUrl) {
            this.defaultWidgetUrl = defaultWidgetUrl;
            return this;
        }
    }
}
