/*
 * Gson reading and writing for WidgetData, placed in the class chain between the value holder and
 * the parcelable form. WidgetData.adapter hands out GsonTypeAdapter, which passes each field to
 * the adapter Gson supplies for that field's type. Writes always emit both keys. Reads start from
 * configurable defaults, which present non-null keys overwrite, and return a ParcelableWidgetData.
 */
package livetracker;

import app.commentary.CommentaryTabContent;
import app.commentary.Widget;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own. The constructor only passes both fields up to WidgetDataValue.
 */
abstract class WidgetDataJsonSupport extends WidgetDataValue {
    WidgetDataJsonSupport(Widget widget, CommentaryTabContent commentary) {
        super(widget, commentary);
    }

    /**
     * Reads and writes WidgetData as an object with "widget" and "commentary" keys.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<WidgetData> {
        /**
         * Adapters are looked up from Gson on first use and cached. Concurrent first use may fetch
         * one twice, which gives the same result.
         */
        private volatile TypeAdapter<CommentaryTabContent> commentaryAdapter;
        private volatile TypeAdapter<Widget> widgetAdapter;
        /**
         * Used when a key is absent or holds JSON null. Both start null, so without a setter call
         * a missing key gives a null field.
         */
        private Widget defaultWidget = null;
        private CommentaryTabContent defaultCommentary = null;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, WidgetData object) throws IOException {
            // A null object becomes a bare JSON null, not an empty object, and read maps that bare
            // null back to null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // Both keys are written in the order widget, then commentary, with an explicit null
            // for an absent field. For example, data with a null commentary gives
            // {"widget":{...},"commentary":null}.
            writer.name("widget");
            if (object.widget() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Widget> adapter = widgetAdapter;
                if (adapter == null) {
                    widgetAdapter = adapter = gson.getAdapter(Widget.class);
                }
                adapter.write(writer, object.widget());
            }
            writer.name("commentary");
            if (object.commentary() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<CommentaryTabContent> adapter = commentaryAdapter;
                if (adapter == null) {
                    commentaryAdapter = adapter = gson.getAdapter(CommentaryTabContent.class);
                }
                adapter.write(writer, object.commentary());
            }
            writer.endObject();
        }

        @Override
        public WidgetData read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            // Keys are matched by name, so their order doesn't matter. A repeated key overwrites
            // the earlier value, unless the repeat is null, which keeps it.
            reader.beginObject();
            // Example: for {"widget":null,"x":1} with default widget W set, widget stays W because
            // the null is consumed, x is skipped, and commentary keeps its null default.
            Widget widget = defaultWidget;
            CommentaryTabContent commentary = defaultCommentary;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // The null is consumed so that a default is not replaced by null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name) {
                    case "widget": {
                        TypeAdapter<Widget> adapter = widgetAdapter;
                        if (adapter == null) {
                            widgetAdapter = adapter = gson.getAdapter(Widget.class);
                        }
                        widget = adapter.read(reader);
                        break;
                    }
                    case "commentary": {
                        TypeAdapter<CommentaryTabContent> adapter = commentaryAdapter;
                        if (adapter == null) {
                            commentaryAdapter = adapter = gson.getAdapter(CommentaryTabContent.class);
                        }
                        commentary = adapter.read(reader);
                        break;
                    }
                    default:
                        // Unknown keys are skipped whole, nested objects included, so extra fields
                        // don't break the read.
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Always returns the parcelable implementation, even when both fields are null.
            return new ParcelableWidgetData(widget, commentary);
        }

        /**
         * Returns this for chaining. Applies to later reads only.
         */
        public GsonTypeAdapter setDefaultWidget(Widget defaultWidget) {
            this.defaultWidget = defaultWidget;
            return this;
        }

        /**
         * The default is stored as a reference, so every later read that leaves commentary unset
         * returns this same instance.
         */
        public GsonTypeAdapter setDefaultCommentary(CommentaryTabContent defaultCommentary) {
            this.defaultCommentary = defaultCommentary;
            return this;
        }
    }
}
