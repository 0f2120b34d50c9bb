/*
 * Maps answer-stat badges to and from a JSON object with the keys "text", "percent" and "color",
 * all handled as strings. The abstract class only forwards its three values to its parent, and the
 * nested adapter does the conversion. The adapter takes a Gson instance and looks up its String
 * adapter on first use. Writing emits every key and uses JSON null for a null field. Reading
 * builds a new AutoValue_AnswerStat from the keys present and falls back to configurable defaults
 * for the rest.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AnswerStatValue extends AnswerStat {

    AnswerStatValue(String text, String percent, String color) {
        super(text, percent, color);
    }

    /**
     * Typed on ProgressBadge, so write accepts any ProgressBadge through its accessors and read
     * hands back its AutoValue_AnswerStat as a ProgressBadge.
     */
    public static final class AnswerStatTypeAdapter extends TypeAdapter<ProgressBadge> {
        /**
         * Null until the first non-null field is written or read. Each use copies it into a local
         * first, so the null check and the call see the same reference.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;
        /**
         * Starting values for read only: a key that is absent, or present with a JSON null, leaves
         * its default in the result. Write never uses them.
         */
        private String defaultText = null;
        private String defaultPercent = null;
        private String defaultColor = null;
        public AnswerStatTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        /**
         * Keys always come out in the order text, percent, color. A null badge becomes a bare JSON
         * null rather than an object.
         */
        @Override public void write(JsonWriter jsonWriter, ProgressBadge object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("text");
            if (object.text() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.text());
            }
            jsonWriter.name("percent");
            if (object.percent() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.percent());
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
        @Override public ProgressBadge read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String text = defaultText;
            String percent = defaultPercent;
            String color = defaultColor;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped, so with a default percent of "50%", the
                // input {"percent": null} still reads back as "50%" and not as null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "text": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        text = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "percent": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        percent = stringAdapter.read(jsonReader);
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
                    // Unknown keys have their whole value skipped, nested objects included, so
                    // extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Duplicate keys are not rejected; the last non-null value for a key is the one used.
            jsonReader.endObject();
            return new AutoValue_AnswerStat(text, percent, color);
        }
        /**
         * Each setter returns the adapter so defaults can be chained, as in new
         * AnswerStatTypeAdapter(gson).setDefaultColor(c).setDefaultText(t). A change affects only
         * later reads.
         */
        public AnswerStatTypeAdapter setDefaultText(String text) {
            this.defaultText = text;
            return this;
        }
        public AnswerStatTypeAdapter setDefaultPercent(String percent) {
            this.defaultPercent = percent;
            return this;
        }
        public AnswerStatTypeAdapter setDefaultColor(String color) {
            this.defaultColor = color;
            return this;
        }
    }
}
