/*
 * Gson TypeAdapter for EmptyResponse that ignores content in both directions. Writing emits `{}`
 * for a non-null value and a JSON null for null. Reading accepts a JSON null or any object and
 * discards every member.
 */
package app.matchlist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class EmptyResponseAdapters extends EmptyResponseValue {

    public static final class EmptyResponseTypeAdapter extends TypeAdapter<EmptyResponse> {

        private final Gson gson;

        public EmptyResponseTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, EmptyResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.endObject();
        }

        @Override
        public EmptyResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null rather than an instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null members are consumed here so that skipValue only ever sees a real value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // There are no known keys, so every member falls through to the default branch and
                // is skipped.
                switch (_name) {
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The result is always a fresh empty instance, whatever keys the object held.
            return new EmptyResponseImpl();
        }

    }
}
